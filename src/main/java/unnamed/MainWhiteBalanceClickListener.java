/*
 * Main screen button that builds a white balance filter through FilterFactory and installs it with
 * the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainWhiteBalanceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainWhiteBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.WHITE_BALANCE));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
