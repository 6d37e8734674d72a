/*
 * Same pattern as the other effect buttons, for emboss: each click sends a new filter to the
 * activity's applyFilter and then requests a render of the GPU image view.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class EmbossClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public EmbossClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.EMBOSS));
        activity.gpuImageView.requestRender();
    }
}
