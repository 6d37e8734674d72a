/*
 * A click builds a new false colour filter, applies it with PhotoMixerActivity.applyFilter, and
 * requests a render of the GPU image view so the recoloured image is drawn.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class FalseColorClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public FalseColorClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.FALSE_COLOR));
        activity.gpuImageView.requestRender();
    }
}
