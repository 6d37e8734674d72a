package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evronix.multiplephotomixer.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Waits.DecodingMedia.class)
public class CropStepTest {
    MainActivity home;

    @Before
    public void startPick() {
        // Storage is granted before the activity starts, so no permission request stands between
        // the start tap and the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        home = Robolectric.setupActivity(MainActivity.class);
        Waits.idle();
        home.findViewById(R.id.main_start_text1).performClick();
        // peek leaves the pick request queued, so each test can still answer it.
        assertEquals("image/*", shadowOf(home).peekNextStartedActivityForResult().intent.getType());
    }

    /**
     * Test pictures are written to the app's private files directory.
     */
    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    @Test
    public void croppedImageOpensFilterDialog() throws Exception {
        File picked = Waits.png(file("picked.png"), Waits.solid(40, 30, 0xFF3366CC));

        Intent result = Waits.crop(home, Waits.pick(home, picked));

        // A successful crop stores UCrop's output Uri on the activity and opens the filter dialog.
        assertEquals(UCrop.getOutput(result), home.outputUri);
        assertTrue(home.filterDialog.isShowing());
        Bitmap shown = home.gpuImageView.capture();
        // The shown image is 4:3 within a pixel, as the 40x30 picture is: a width of 400 needs a
        // height between 299 and 301.
        assertEquals(shown.getWidth() * 3 / 4f, shown.getHeight(), 1f);
    }

    @Test
    public void unreadableImageAnswersErrorAndToastsItsMessage() throws Exception {
        File picked = file("broken.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Bytes that decode to no image make the crop step answer with an error.
            out.write("not an image".getBytes());
        }

        Intent result = Waits.crop(home, Waits.pick(home, picked));

        // The crop error's message is toasted word for word, and no filter dialog is created, so
        // the field stays null.
        assertEquals(UCrop.getError(result).getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(home.filterDialog);
    }

    @Test
    public void pickWithoutUriToastsAndStartsNoCrop() {
        // An OK result carrying an empty Intent has no data Uri.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Waits.idle();

        assertEquals(home.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivityForResult returns null, so no crop was started for result.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
