/*
 * Dismisses the shared ResourceCatalog.progressDialog, so that static field must hold a dialog
 * before this runs, or run throws NullPointerException.
 */
package unnamed;

import com.evronix.multiplephotomixer.activity.EditActivity;

/** Runs once the edit screen's image and layouts are in place: the wait dialog is gone for good. */
public class InitRunnable implements Runnable {
    public final EditActivity.InitImageTask task;

    public InitRunnable(EditActivity.InitImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ResourceCatalog.progressDialog.dismiss();
    }
}
