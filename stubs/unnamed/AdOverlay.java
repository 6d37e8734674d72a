// Stand-in for an ad library's full-screen overlay (not served).
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AdOverlay {
    public ViewGroup container;
    public View contentView;

    public void close(boolean byUser) {
    }
}
