/*
 * Main screen button that builds a false color filter through FilterFactory and installs it with
 * the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainFalseColorClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFalseColorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.FALSE_COLOR));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
