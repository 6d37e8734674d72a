/*
 * Running it dismisses the shared wait dialog held in ResourceCatalog; that dialog must already be
 * set when this runs.
 */
package unnamed;

import com.evronix.multiplephotomixer.activity.MyAlbumActivity;

/** Closes the wait dialog that the album shows when the network comes up. */
public class DelayedConnectRunnable implements Runnable {

    public MyAlbumActivity.NetworkChangeReceiver receiver;

    public DelayedConnectRunnable(MyAlbumActivity.NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ResourceCatalog.waitDialog.dismiss();
    }
}
