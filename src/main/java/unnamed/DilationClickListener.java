/*
 * Clicking creates a fresh dilation filter, applies it through PhotoMixerActivity.applyFilter, and
 * then requests a render, so the GPU image view repaints with the new filter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class DilationClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public DilationClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.DILATION));
        activity.gpuImageView.requestRender();
    }
}
