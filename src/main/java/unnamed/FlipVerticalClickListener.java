/*
 * Click handler on the photo mixer screen that starts a new FlipVerticalTask, an inner class of
 * PhotoMixerActivity, on every tap.
 */
package unnamed;

import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class FlipVerticalClickListener implements View.OnClickListener {
    public final PhotoMixerActivity activity;

    public FlipVerticalClickListener(PhotoMixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FlipVerticalTask().execute();
    }
}
