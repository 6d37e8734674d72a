/*
 * Click handler on the main screen that starts a fresh FlipHorizontalTask, an inner class of
 * MainActivity, on every tap.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class FlipHorizontalListener implements View.OnClickListener {
    public final MainActivity activity;

    public FlipHorizontalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FlipHorizontalTask().execute();
    }
}
