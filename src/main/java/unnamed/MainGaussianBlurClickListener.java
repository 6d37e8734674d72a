/*
 * Main screen button that builds a Gaussian blur filter through FilterFactory and installs it with
 * the static MainActivity.applyFilter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainGaussianBlurClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainGaussianBlurClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.GAUSSIAN_BLUR));
        // Redraw right away so the new filter shows.
        activity.gpuImageView.requestRender();
    }
}
