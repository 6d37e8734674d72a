/*
 * Photo mixer button that builds a highlight and shadow filter through FilterFactory and installs
 * it with the static PhotoMixerActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class HighlightShadowClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public HighlightShadowClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoMixerActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
