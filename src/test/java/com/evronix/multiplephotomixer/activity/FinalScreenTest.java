/*
 * Opens the final screen on a saved 400x300 picture and checks several behaviours: how the picture
 * is shown, what happens when the file cannot be read, the share buttons, and the rate and home
 * actions. Setup points savedImagePath at the picture, clears rateDialogPending, waits for the
 * shared progress dialog to hide and advances the main looper 500 ms, so delayed work has run
 * before each test. shared() unwraps the chooser and opens the sent stream to confirm it carries
 * the saved file.
 */
package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
public class FinalScreenTest {
    /**
     * Kept so the network test can destroy the activity and then check that its receiver is gone.
     */
    ActivityController<FinalActivity> controller;
    FinalActivity activity;

    @Before
    public void open() throws Exception {
        // Cleared so that the later check finding it true shows this screen set it.
        ResourceCatalog.rateDialogPending = false;
        ResourceCatalog.savedImagePath = Waits.saved("saved.png", 400, 300).getAbsolutePath();
        controller = Robolectric.buildActivity(FinalActivity.class).setup();
        activity = controller.get();
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
        // The paused main looper runs delayed posts only when its clock advances; posts due within
        // 500 ms run here, before any test looks at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The stream opens, as the chosen app would open it, to the saved picture. */
    Intent shared() throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the stream through the content resolver shows the Uri actually resolves to the
        // 400-wide saved file, not merely that it is set.
        assertEquals(400, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)).getWidth());
        return send;
    }

    @Test
    public void showsSavedPictureFittedAndArmsRateDialog() {
        Bitmap shown = Waits.bitmap(activity.image.getDrawable());
        // 400x300 fitted into the screen width and the height left above 220dp, aspect kept
        float scale = Math.min(activity.screenWidth / 400f, activity.imageHeight / 300f);
        assertEquals(Math.round(400 * scale), shown.getWidth());
        assertEquals(Math.round(300 * scale), shown.getHeight());
        // The container height is set to the fitted picture height.
        assertEquals(shown.getHeight(), activity.mainLayout.getLayoutParams().height);
        assertTrue(ResourceCatalog.rateDialogPending);
    }

    @Test
    public void unreadablePictureIsToldAndDialogGoes() throws Exception {
        // No file exists at this path in the album, so decoding it fails.
        ResourceCatalog.savedImagePath = new File(Waits.album(), "missing.png").getAbsolutePath();
        Robolectric.setupActivity(FinalActivity.class);
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
        assertEquals("Cannot retrieve selected image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonsNeedTheirAppAndChooserSharesToAny() throws Exception {
        Waits.tap(activity, "Facebook");
        assertEquals("FaceBook have not been installed", ShadowToast.getTextOfLatestToast());
        Waits.tap(activity, "Hike");
        assertEquals("Hike have not been installed", ShadowToast.getTextOfLatestToast());
        // Neither missing app may start anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once a package with this name is installed, the WhatsApp tap sends straight to it.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        Waits.tap(activity, "WhatsApp");
        assertEquals("com.whatsapp", shared().getPackage());

        Waits.tap(activity, "Share");
        // The plain share leaves the target package unset, so any app can take it.
        assertNull(shared().getPackage());
    }

    @Test
    public void rateNeedsConnectionAndBackGoesHome() {
        Waits.tap(activity, "Rate");
        // Without a connection, Rate only shows a toast.
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After the connectivity broadcast the screen shows its wait dialog, which is gone once
        // 2000 ms of looper time pass; Rate then opens the store link.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Waits.idle();
        assertTrue(ResourceCatalog.waitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(ResourceCatalog.waitDialog.isShowing());
        Waits.tap(activity, "Rate");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenTest.STORE, rate.getDataString());

        Waits.tap(activity, "Home");
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Destroying the activity has to unregister its network receiver, or the receiver would
        // outlive it.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.broadcastReceiver == activity.networkReceiver));
    }
}
