/*
 * Drives the app one screen at a time under Robolectric. Each pass lets the main looper run, draws
 * the current activity's window into a bitmap, moves the clock on, and builds the next started
 * activity from its intent. The loop ends when no activity is started or when nine screens are
 * done.
 */
package com.evronix.multiplephotomixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.evronix.multiplephotomixer.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start, not a test (the test command leaves it out): does the host's part, starting the splash
 * screen, granting the storage it asks for, and following each activity the app starts, printing its name and
 * writing a PNG of its screen to target/screens/. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // setup() takes the splash screen through create, start and resume before its last
        // permission request is read.
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // the splash screen asks for storage: the host grants it and answers the request
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so the answer grants every
        // permission that was asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(activity).getNextStartedActivity(); // the request's own intent
        // n starts at 1 and stops before 10, so at most nine screens are captured even if the app
        // keeps starting activities.
        for (int n = 1; activity != null && n < 10; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            String name = activity.getClass().getSimpleName();
            System.out.println("Screen " + n + ": " + name);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The bitmap takes the display size in pixels, so each PNG holds one full screen of
            // the window's decor view.
            Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + name + ".png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // the splash screen moves on after 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Robolectric records started intents but does not launch them, so the next activity
            // is built here from the intent's class name and extras; a null intent ends the loop.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
