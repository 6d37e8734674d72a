/*
 * Photo mixer button that builds the LEVELS_FILTER_MIN filter through FilterFactory and installs
 * it with the static PhotoMixerActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class LevelsClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public LevelsClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.LEVELS_FILTER_MIN));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
