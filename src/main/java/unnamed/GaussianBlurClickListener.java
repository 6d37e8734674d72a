/*
 * Photo mixer button that builds a Gaussian blur filter through FilterFactory and installs it with
 * the static PhotoMixerActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class GaussianBlurClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public GaussianBlurClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.GAUSSIAN_BLUR));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
