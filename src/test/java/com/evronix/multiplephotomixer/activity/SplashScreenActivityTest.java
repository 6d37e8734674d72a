/*
 * Robolectric tests of SplashScreenActivity. With the storage permission, it creates the album
 * folder, starts MainActivity after two seconds and finishes. Without it, it requests the
 * permission with code 123 and waits for the answer. Its title animation starts only once the
 * title has been laid out. The choreographer is paused before each test, so frames run only when
 * runFrames moves the clock, which lets the animation test count them.
 * assertOpensHomeAfterTwoSeconds splits the wait into 1900 ms and 100 ms, so the delay is shown to
 * fall between those two points.
 */
package com.evronix.multiplephotomixer.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.splashtext.TitanicTextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ThreeBounceGif;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Before
    public void framesOnlyWhenTheClockMoves() {
        // Otherwise idling runs the running animations' frames by moving the clock on.
        ShadowChoreographer.setPaused(true);
    }

    // Paused, the choreographer delivers one frame per idle call.
    private static void runFrames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call moves the clock one 16 ms frame.
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
        }
    }

    private static void assertOpensHomeAfterTwoSeconds(SplashScreenActivity activity) {
        // Nothing may be started at 1900 ms; at 2000 ms, MainActivity is started and the splash is
        // finishing.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withStoragePermissionMakesTheFolderAndOpensHomeAfterTwoSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // With the permission already granted, the folder exists right after setup and no request
        // is made.
        assertTrue(Waits.album().isDirectory());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ProgressBar spinner = activity.findViewById(R.id.splash_creen_spinkitview0);
        // The spinner's indeterminate drawable is a ThreeBounceGif.
        assertTrue(spinner.getIndeterminateDrawable() instanceof ThreeBounceGif);
        assertOpensHomeAfterTwoSeconds(activity);
    }

    @Test
    public void withoutPermissionItAsksAndGoesOnOnlyAfterTheAnswer() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Removes the permission request's own start, so later reads see only what the splash
        // starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // Five seconds with no answer: nothing is started and no folder is made.
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Waits.album().exists());

        // Result 0 is PERMISSION_GRANTED, which creates the folder and starts the two-second
        // timer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertTrue(Waits.album().isDirectory());
        assertOpensHomeAfterTwoSeconds(activity);
    }

    @Test
    public void titleAnimationStartsOnlyOnceTheTitleIsLaidOut() {
        // Only created, so the title is not yet laid out.
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).create();
        TitanicTextView title = controller.get().titleText;
        assertFalse(title.isSetUp());
        // Twenty frames before layout leave the title unset and maskX at 0.
        runFrames(20);
        assertEquals(0f, title.maskX, 0f);

        controller.start().resume().visible();
        // One frame lays out the visible activity, which sets the title up.
        runFrames(1); // layout
        assertTrue(title.isSetUp());
        runFrames(10);
        // Ten more frames move the mask.
        assertTrue(title.maskX > 0);
    }
}
