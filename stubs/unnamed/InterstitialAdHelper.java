// Stand-in for the Google Mobile Ads interstitial (not served): never filled, so never loaded.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class InterstitialAdHelper {
    public final AdManager adManager = new AdManager();

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public static class AdManager {
        public void loadAd(Bundle request) {
        }

        public void show() {
        }
    }
}
