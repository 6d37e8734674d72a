/*
 * Closes the dialog it was given when the clicked view fires and does nothing else, so it works as
 * a plain cancel action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evronix.multiplephotomixer.activity.PhotoMixerActivity;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(PhotoMixerActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
