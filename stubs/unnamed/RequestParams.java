// Stand-in for an ad library's request parameters (not served).
package unnamed;

import android.os.Bundle;

public class RequestParams {
    public final Bundle extras = new Bundle();
}
