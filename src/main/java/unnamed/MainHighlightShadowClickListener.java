/*
 * Main screen button that builds a highlight and shadow filter through FilterFactory and installs
 * it with the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainHighlightShadowClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainHighlightShadowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
