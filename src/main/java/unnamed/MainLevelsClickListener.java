/*
 * Main screen button that builds the LEVELS_FILTER_MIN filter through FilterFactory and installs
 * it with the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainLevelsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainLevelsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.LEVELS_FILTER_MIN));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
