/*
 * Click handler on the photo mixer screen that starts a new FlipHorizontalTask, an inner class of
 * PhotoMixerActivity, on every tap.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class FlipHorizontalClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public FlipHorizontalClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FlipHorizontalTask().execute();
    }
}
