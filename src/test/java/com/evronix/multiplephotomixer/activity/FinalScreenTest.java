package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
public class FinalScreenTest {
    FinalActivity activity;

    static File picture(String name, int width, int height) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void open() throws Exception {
        ResourceCatalog.isLoading = false;
        ResourceCatalog.selectedName = picture("saved.png", 400, 300).getAbsolutePath();
        activity = Robolectric.setupActivity(FinalActivity.class);
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    Intent shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(ResourceCatalog.selectedName), send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void showsSavedPictureFittedAndArmsRateDialog() {
        Bitmap shown = ((BitmapDrawable) activity.image.getDrawable()).getBitmap();
        // 400x300 fitted into the screen width and the height left above 220dp, aspect kept
        float scale = Math.min(activity.screenWidth / 400f, activity.imageHeight / 300f);
        assertEquals(Math.round(400 * scale), shown.getWidth());
        assertEquals(Math.round(300 * scale), shown.getHeight());
        assertEquals(shown.getHeight(), activity.mainLayout.getLayoutParams().height);
        assertTrue(ResourceCatalog.isLoading);
    }

    @Test
    public void shareButtonsNeedTheirAppAndChooserSharesToAny() {
        activity.FinalFacebook5(null);
        assertEquals("FaceBook have not been installed", ShadowToast.getTextOfLatestToast());
        activity.FinalHike5(null);
        assertEquals("Hike have not been installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.FinalWhatsapp5(null);
        assertEquals("com.whatsapp", shared().getPackage());

        activity.FinalShare5(null);
        assertNull(shared().getPackage());
    }

    @Test
    public void rateNeedsConnectionAndBackGoesHome() {
        activity.FinalRate5(null);
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ResourceCatalog.waitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(ResourceCatalog.waitDialog.isShowing());
        activity.FinalRate5(null);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenTest.STORE, rate.getDataString());

        activity.FinalBack5(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
