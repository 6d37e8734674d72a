/*
 * No button of the rating dialog: a click only dismisses the dialog, with the same effect as
 * RateLaterListener; the activity is left untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class RateNoListener implements View.OnClickListener {

    public MainActivity activity;
    public Dialog dialog;

    public RateNoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
