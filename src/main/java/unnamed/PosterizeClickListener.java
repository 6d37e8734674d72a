/*
 * Builds a posterize filter through FilterFactory, applies it to the mixer activity with
 * applyFilter, then asks the GPU view to render again so it shows.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class PosterizeClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public PosterizeClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.POSTERIZE));
        activity.gpuImageView.requestRender();
    }
}
