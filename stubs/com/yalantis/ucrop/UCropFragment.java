// Stand-in for the uCrop library's crop fragment (not served): only the members the screens use.
package com.yalantis.ucrop;

import android.content.Intent;
import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {
    // Nothing in the app adds this fragment, so there is no picture to crop here.
    public void cropAndSaveImage() {
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;
    }
}
