/*
 * Shows a splash screen with an animated title and a spinner, makes sure the app's folder under
 * DCIM exists, then opens MainActivity after splashDelay milliseconds. When the storage write
 * permission is already granted, onCreate does this directly. Otherwise it requests the
 * permission, and onRequestPermissionsResult runs the same folder creation and delayed launch
 * without inspecting the results.
 */
package com.evronix.multiplephotomixer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.splashtext.TitanicTextView;

import java.io.File;

import unnamed.AnimationStartRunnable;
import androidx.fragment.app.FragmentActivity;
import unnamed.DeferredAnimationCallback;
import unnamed.ThreeBounceGif;
import unnamed.TitanicAnimator;

public class SplashScreenActivity extends FragmentActivity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not compare it.
     */
    public int permissionRequestCode=123;
    /**
     * Wait in milliseconds before MainActivity is started, used on both the granted and the
     * request path.
     */
    public int splashDelay = 2000;
    public TitanicTextView titleText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        titleText =findViewById(R.id.splash_creen_text0);
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "Satisfy-Regular.ttf");
        titleText.setTypeface(titleFont);
        TitanicAnimator titanicTextViewAnimator = new TitanicAnimator();
        final Runnable animation = new AnimationStartRunnable(titanicTextViewAnimator,titleText);
        // If the title view is already set up, the animation starts now; otherwise the runnable is
        // handed, with the animator, to the view's setup callback.
        if (titleText.isSetUp()) {
            animation.run();
        } else {
            titleText.setAnimationSetupCallback(new DeferredAnimationCallback(titanicTextViewAnimator,animation));
        }
        SpinKitView spinKitView = findViewById(R.id.splash_creen_spinkitview0);


            spinKitView.setIndeterminateDrawable(new ThreeBounceGif());

        boolean hasPermissions = true;
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // A single missing permission sends the flow to the request path.
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        if (hasPermissions) {
            // Called on every launch; mkdirs leaves an existing folder as it is.
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer").mkdirs();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // finish removes the splash so back from MainActivity does not return here.
                    finish();
                }
            }, splashDelay);
            // Returning here skips the permission request below.
            return;
        }
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permission, this.permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs once the permission dialog is answered, granted or denied, and repeats the granted
        // path from onCreate.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer").mkdirs();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);

                finish();
            }
        }, splashDelay);
    }
}
