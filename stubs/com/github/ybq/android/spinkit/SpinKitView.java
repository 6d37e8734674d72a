// Stand-in for the SpinKit library's SpinKitView (not served by any registry): a plain indeterminate
// ProgressBar; callers hand it their drawable with setIndeterminateDrawable, which it animates.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
