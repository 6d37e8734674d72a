/*
 * On click, builds a monochrome filter with FilterFactory, applies it through the activity, then
 * asks gpuImageView to render again so the change shows.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class MonochromeClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public MonochromeClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.MONOCHROME));
        activity.gpuImageView.requestRender();
    }
}
