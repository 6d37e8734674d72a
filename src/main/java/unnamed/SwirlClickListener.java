/*
 * On a click, builds the swirl filter for the held activity, passes it to the activity's static
 * applyFilter, then asks the activity's GPU image view to render again.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class SwirlClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public SwirlClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.SWIRL));
        activity.gpuImageView.requestRender();
    }
}
