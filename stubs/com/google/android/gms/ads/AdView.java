// Stand-in for the Google Mobile Ads banner view (not served): a plain FrameLayout, never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.AdRequest;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, whereas the Mobile Ads SDK requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
