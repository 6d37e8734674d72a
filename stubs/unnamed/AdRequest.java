// Stand-in for the Google Mobile Ads request (not served).
package unnamed;

import android.os.Bundle;

public class AdRequest {
    public final Bundle internalRequest = new Bundle();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
