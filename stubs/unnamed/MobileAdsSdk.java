// Stand-in for the Google Mobile Ads SDK entry point (not served): initialising does nothing.
package unnamed;

import android.content.Context;

public class MobileAdsSdk {
    private static final MobileAdsSdk INSTANCE = new MobileAdsSdk();

    public static MobileAdsSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Object settings) {
    }
}
