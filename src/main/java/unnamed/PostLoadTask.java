/*
 * Dismisses the shared ResourceCatalog.progressDialog when run, so that static dialog must have
 * been set before this Runnable runs.
 */
package unnamed;

import com.evronix.multiplephotomixer.activity.FinalActivity;

/** Runs once the final screen's resized layouts are in place: the load dialog is gone for good. */
public class PostLoadTask implements Runnable {

    public FinalActivity.ImageLoadTask task;

    public PostLoadTask(FinalActivity.ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ResourceCatalog.progressDialog.dismiss();
    }
}
