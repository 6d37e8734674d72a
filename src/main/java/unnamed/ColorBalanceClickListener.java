/*
 * Each click makes a new colour balance filter from FilterFactory, passes it to the activity's
 * static applyFilter, and asks the GPU image view to render again to show it.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class ColorBalanceClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public ColorBalanceClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.COLOR_BALANCE));
        activity.gpuImageView.requestRender();
    }
}
