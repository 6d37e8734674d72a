/*
 * On click, builds a new bulge distortion filter, applies it through
 * PhotoMixerActivity.applyFilter for this activity, then requests a render so the GPU image view
 * shows it.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class BulgeDistortionClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public BulgeDistortionClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.BULGE_DISTORTION));
        activity.gpuImageView.requestRender();
    }
}
