// Stand-in for the Facebook Audience Network native ad (not served): never filled, so loadAd
// reports an error to the listener and the ad has no content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, new AdError("No fill"));
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickableViews) {
    }

    /**
     * These getters give null or false; the SDK returns the loaded ad's texts.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
