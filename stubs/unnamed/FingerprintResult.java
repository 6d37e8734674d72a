// Stand-in for an ad library's fingerprint result (not served): wraps the extras, or null.
package unnamed;

import android.os.Bundle;

public class FingerprintResult {
    public final Bundle bundle;

    public FingerprintResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
