package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.evronix.multiplephotomixer.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CropStepTest {
    MainActivity home;
    Intent pick;

    @Before
    public void startPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        home = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_start_text1).performClick();
        pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /** Feeds the picked file to the home screen, runs the crop screen it starts and feeds back its result. */
    Intent cropPicked(File picked, int expectedResult) {
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertTrue(cropActivity.isFinishing());
        assertEquals(expectedResult, shadowOf(cropActivity).getResultCode());
        Intent result = shadowOf(cropActivity).getResultIntent();
        shadowOf(home).receiveResult(crop.intent, expectedResult, result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    @Test
    public void croppedImageOpensFilterDialog() throws IOException {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        File picked = file("picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent result = cropPicked(picked, Activity.RESULT_OK);

        Uri output = UCrop.getOutput(result);
        assertEquals(Uri.fromFile(new File(home.getCacheDir(), "Multiple Photo Mixer")), output);
        Bitmap written;
        try (FileInputStream in = new FileInputStream(output.getPath())) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(40, written.getWidth());
        assertEquals(30, written.getHeight());
        assertEquals(output, home.outputUri);
        assertTrue(home.filterDialog.isShowing());
    }

    @Test
    public void unreadableImageAnswersErrorAndToastsItsMessage() throws IOException {
        File picked = file("broken.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("not an image".getBytes());
        }

        Intent result = cropPicked(picked, UCrop.RESULT_ERROR);

        Throwable error = UCrop.getError(result);
        assertTrue(error.getMessage().contains(picked.getName()));
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(home.filterDialog);
    }

    @Test
    public void pickWithoutUriToastsAndStartsNoCrop() {
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
