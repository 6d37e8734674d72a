/*
 * Later button of the rating dialog: a click only dismisses the dialog; the stored activity is
 * left as it is, the same as RateNoListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class RateLaterListener implements View.OnClickListener {

    public MainActivity activity;
    public Dialog dialog;

    public RateLaterListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
