/*
 * Main screen button that builds an emboss filter through FilterFactory and installs it with the
 * static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainEmbossClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainEmbossClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.EMBOSS));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
