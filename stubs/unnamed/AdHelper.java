// Stand-in for the ads SDK's per-screen helper (not served): initialising does nothing.
package unnamed;

import android.content.Context;

public class AdHelper {
    public AdHelper(Context context) {
    }

    public void init() {
    }
}
