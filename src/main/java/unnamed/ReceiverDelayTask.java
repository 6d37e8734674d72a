/*
 * A Runnable that dismisses the shared ResourceCatalog.waitDialog, so that static dialog must have
 * been set before whoever posts this lets it run.
 */
package unnamed;

import com.evronix.multiplephotomixer.activity.FinalActivity;

/** Closes the wait dialog that the final screen shows when the network comes up. */
public class ReceiverDelayTask implements Runnable {

    public FinalActivity.NetworkReceiver receiver;

    public ReceiverDelayTask(FinalActivity.NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ResourceCatalog.waitDialog.dismiss();
    }
}
