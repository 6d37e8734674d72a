package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evronix.multiplephotomixer.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GpuFilter;
import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilterScreensTest.DecodingMedia.class)
public class FilterScreensTest {

    /** Robolectric's own shadow answers a blank 100x100 bitmap for any Uri; this one decodes it. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The 25 effects in button order, the same on the three screens. */
    private static final Class<?>[] EFFECTS = {GpuFilter.Sepia.class, GpuFilter.Hue.class, GpuFilter.Pixelation.class,
            GpuFilter.Grayscale.class, GpuFilter.Gamma.class, GpuFilter.Posterize.class, GpuFilter.Emboss.class,
            GpuFilter.HighlightShadow.class, GpuFilter.Rgb.class, GpuFilter.Monochrome.class, GpuFilter.WhiteBalance.class,
            GpuFilter.Vignette.class, GpuFilter.ToneCurve.class, GpuFilter.Lookup.class, GpuFilter.GaussianBlur.class,
            GpuFilter.Dilation.class, GpuFilter.Kuwahara.class, GpuFilter.RgbDilation.class, GpuFilter.Toon.class,
            GpuFilter.BulgeDistortion.class, GpuFilter.Exposure.class, GpuFilter.Swirl.class, GpuFilter.FalseColor.class,
            GpuFilter.ColorBalance.class, GpuFilter.Levels.class};

    /** 300x200: red top-left, blue top-right, green bottom half. A horizontal flip turns the top-left blue, a vertical one green. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 300, 100);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 150, 100);
        canvas.drawColor(Color.RED);
        return bitmap;
    }

    /** The crop result as the crop screen hands it back: its output Uri points at a PNG. */
    private static Intent cropResult(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForProgressDialog() throws InterruptedException {
        waitUntil(() -> !ResourceCatalog.progressDialog.isShowing());
    }

    private static View button(View root, String prefix, int i) {
        return root.findViewById(root.getResources().getIdentifier(prefix + i, "id", root.getContext().getPackageName()));
    }

    /** Each of the 25 buttons shows a 206x206 thumbnail whose top-left image pixel has the given colour. */
    private static void assertThumbnails(View root, String prefix, int color) {
        for (int i = 1; i <= 25; i++) {
            Bitmap thumbnail = ((BitmapDrawable) button(root, prefix, i).getBackground()).getBitmap();
            assertEquals(206, thumbnail.getWidth());
            assertEquals(206, thumbnail.getHeight());
            assertEquals(color, thumbnail.getPixel(10, 10));
        }
    }

    /** Tapping button i makes the i-th effect the current filter. */
    private static void assertEachButtonApplies(View root, String prefix, Supplier<GpuFilter> current) {
        for (int i = 1; i <= 25; i++) {
            button(root, prefix, i).performClick();
            assertEquals("button " + i, EFFECTS[i - 1], current.get().getClass());
        }
    }

    private static MainActivity homeWithFilterDialog() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, cropResult(activity));
        return activity;
    }

    @Test
    public void homeCropOpensTheFilterDialogAndDoneOpensTheMixerWithTheFilteredPicture() throws Exception {
        MainActivity activity = homeWithFilterDialog();
        View dialog = activity.filterDialog.getWindow().getDecorView();
        assertTrue(activity.filterDialog.isShowing());
        Bitmap shown = activity.gpuImageView.capture();
        assertEquals(activity.maxImageWidth, shown.getWidth());
        assertEquals(shown.getWidth() * 2 / 3f, shown.getHeight(), 1f);
        assertThumbnails(dialog, "e", Color.RED);
        assertEachButtonApplies(dialog, "e", () -> activity.currentFilter);

        activity.effectButton2.performClick();
        assertEquals(View.VISIBLE, activity.intensitySeekBar.getVisibility());
        assertEquals(50, activity.intensitySeekBar.getProgress());
        assertEquals(180f, activity.currentFilter.value, 1e-3f);
        activity.intensitySeekBar.setProgress(100);
        assertEquals(360f, activity.currentFilter.value, 1e-3f);

        dialog.findViewById(R.id.edit_effect_flip_horizontal4).performClick();
        waitForProgressDialog();
        assertEquals(Color.BLUE, activity.gpuImageView.capture().getPixel(0, 0));
        assertThumbnails(dialog, "e", Color.BLUE);

        activity.doneLayout.performClick();
        waitUntil(() -> !activity.filterDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoMixerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.getWidth(), PhotoMixerActivity.workingBitmap.getWidth());
        assertEquals(Color.BLUE, PhotoMixerActivity.workingBitmap.getPixel(0, 0));
    }

    @Test
    public void secondTapOnTheActiveEffectChangesNothingAndOnlyAdjustableEffectsShowTheSlider() throws Exception {
        MainActivity activity = homeWithFilterDialog();
        activity.effectButton2.performClick();
        GpuFilter hue = activity.currentFilter;
        activity.intensitySeekBar.setProgress(80);
        activity.effectButton2.performClick();
        assertSame(hue, activity.currentFilter);
        assertEquals(80, activity.intensitySeekBar.getProgress());
        assertEquals(288f, hue.value, 1e-3f);

        for (Button nonAdjustable : new Button[]{activity.effectButton4, activity.effectButton13, activity.effectButton14,
                activity.effectButton19, activity.effectButton23, activity.effectButton24}) {
            nonAdjustable.performClick();
            assertEquals(View.GONE, activity.intensitySeekBar.getVisibility());
        }
        activity.effectButton2.performClick();
        assertNotSame(hue, activity.currentFilter);
        assertEquals(View.VISIBLE, activity.intensitySeekBar.getVisibility());
        assertEquals(50, activity.intensitySeekBar.getProgress());

        activity.cancelLayout.performClick();
        assertFalse(activity.filterDialog.isShowing());
    }

    @Test
    public void mixerAddPhotoDialogAddsTheFilteredPictureAsANewLayer() throws Exception {
        PhotoMixerActivity.workingBitmap = picture();
        PhotoMixerActivity activity = Robolectric.buildActivity(PhotoMixerActivity.class).setup().get();
        waitForProgressDialog();
        int layers = activity.frameImageLayout.getChildCount();

        activity.PhotoMixerGallery3(null);
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, cropResult(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertThumbnails(root, "e", Color.RED);
        assertEachButtonApplies(root, "e", () -> activity.currentFilter);
        activity.hueButton.performClick();
        assertEquals(View.VISIBLE, activity.editEffectSeekBar.getVisibility());
        assertEquals(180f, activity.currentFilter.value, 1e-3f);
        activity.editEffectSeekBar.setProgress(0);
        assertEquals(0f, activity.currentFilter.value, 1e-3f);

        root.findViewById(R.id.edit_effect_flip_vertical4).performClick();
        waitForProgressDialog();
        assertEquals(Color.GREEN, activity.gpuImageView.capture().getPixel(0, 0));
        assertThumbnails(root, "e", Color.GREEN);

        root.findViewById(R.id.add_effect_done4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(layers + 1, activity.frameImageLayout.getChildCount());
        RelativeLayout layer = (RelativeLayout) activity.frameImageLayout.getChildAt(layers);
        Bitmap original = ((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(Color.GREEN, original.getPixel(0, 0));

        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, cropResult(activity));
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.add_effect_cancel4).performClick();
        assertFalse(second.isShowing());
        assertEquals(layers + 1, activity.frameImageLayout.getChildCount());
    }

    @Test
    public void editFilterPanelAppliesEffectsAndAdjustPanelDrivesItsFourFilters() throws Exception {
        ResourceCatalog.sourceBitmap = picture();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        waitForProgressDialog();
        View root = activity.getWindow().getDecorView();

        activity.EditFilter4(null);
        assertEquals(View.VISIBLE, EditActivity.filterLayout.getVisibility());
        assertThumbnails(root, "edit_filter4_", Color.RED);
        assertEachButtonApplies(root, "edit_filter4_", () -> activity.filter);
        button(root, "edit_filter4_", 2).performClick();
        assertEquals(View.VISIBLE, activity.filterSeek.getVisibility());
        assertEquals(50, activity.filterSeek.getProgress());
        activity.filterSeek.setProgress(100);
        assertEquals(360f, activity.filter.value, 1e-3f);

        activity.EditAdjust4(null);
        assertEquals(View.VISIBLE, EditActivity.adjustLayout.getVisibility());
        assertEquals(View.GONE, EditActivity.filterLayout.getVisibility());
        assertAdjusts(activity, activity.contrastSeek, GpuFilter.Contrast.class, 100, 2f);
        assertAdjusts(activity, activity.brightnessSeek, GpuFilter.Brightness.class, 0, -1f);
        assertAdjusts(activity, activity.saturationSeek, GpuFilter.Saturation.class, 100, 2f);
        assertAdjusts(activity, activity.sharpnessSeek, GpuFilter.Sharpen.class, 0, -4f);
    }

    /** The first move of a bar switches to its filter, the next one adjusts it. */
    private static void assertAdjusts(EditActivity activity, SeekBar bar, Class<?> type, int progress, float value) {
        bar.setProgress(bar.getProgress() == 50 ? 60 : 50);
        bar.setProgress(progress);
        assertEquals(type, activity.filter.getClass());
        assertEquals(value, activity.filter.value, 1e-3f);
    }
}
