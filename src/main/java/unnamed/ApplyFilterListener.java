/*
 * Each click runs a new SaveAndOpenTask, an inner class of the given MainActivity, so every click
 * gets its own task object.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class ApplyFilterListener implements View.OnClickListener {
    public final MainActivity activity;

    public ApplyFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new SaveAndOpenTask().execute();
    }
}
