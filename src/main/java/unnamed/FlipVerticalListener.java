/*
 * Click handler on the main screen that starts a fresh FlipVerticalTask, an inner class of
 * MainActivity, on every tap.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class FlipVerticalListener implements View.OnClickListener {
    public final MainActivity activity;

    public FlipVerticalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FlipVerticalTask().execute();
    }
}
