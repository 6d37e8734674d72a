/*
 * Main screen button that builds an exposure filter through FilterFactory and passes it, with the
 * activity, to the static MainActivity.applyFilter; each tap calls FilterFactory again rather than
 * reusing an earlier filter.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class MainExposureClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainExposureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Applies the exposure filter first, then requests a render so the GPU view redraws with
        // it.
        MainActivity.applyFilter(activity, FilterFactory.createFilter(activity, FilterFactory.FilterType.EXPOSURE));
        activity.gpuImageView.requestRender();
    }
}
