/*
 * Photo mixer button that builds the LOOKUP_AMATORKA filter through FilterFactory and installs it
 * with the static PhotoMixerActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class LookupAmatorkaClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public LookupAmatorkaClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.LOOKUP_AMATORKA));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
