/*
 * Rate button of the main screen's rating dialog: it opens the app's store page with an
 * ACTION_VIEW intent, and closes the dialog when that works.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evronix.multiplephotomixer.activity.MainActivity;

public class RateClickListener implements View.OnClickListener {

    public MainActivity activity;
    public Dialog dialog;

    public RateClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.evronix.multiplephotomixer");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            // Reached only when startActivity did not throw, so the dialog stays open if no app
            // can show the page.
            dialog.dismiss();
        } catch (ActivityNotFoundException ex) {
            // When no installed app handles the intent, the user only gets a short toast and can
            // still choose another button.
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
        }
    }
}
