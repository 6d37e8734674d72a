/*
 * Photo mixer button that builds a hue filter through FilterFactory and installs it with the
 * static PhotoMixerActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class HueClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public HueClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.HUE));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
