// Stand-in for the Facebook Audience Network interstitial (not served): never filled, so loadAd
// reports an error to the listener and the ad is never loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls onError before loadAd returns; the Audience Network SDK answers later, after its
        // ad request.
        listener.onError(this, new AdError("No fill"));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
