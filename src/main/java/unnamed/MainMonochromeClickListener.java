/*
 * Main screen button that builds a monochrome filter through FilterFactory and installs it with
 * the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainMonochromeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMonochromeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.MONOCHROME));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
