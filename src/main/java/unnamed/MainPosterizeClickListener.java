/*
 * Main screen button that builds a posterize filter through FilterFactory and installs it with the
 * static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainPosterizeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPosterizeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.POSTERIZE));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
