/*
 * Main screen button that builds the LOOKUP_AMATORKA filter through FilterFactory and installs it
 * with the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainLookupAmatorkaClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainLookupAmatorkaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.LOOKUP_AMATORKA));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
