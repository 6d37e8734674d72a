/*
 * Drives the three filter screens through Robolectric with a 300x200 four-colour picture whose
 * corner colours show flips in captured output and thumbnails: the home screen's post-crop dialog,
 * the mixer's add-photo dialog, and the edit screen's filter and adjust panels. Each test builds
 * its screen and answers the pick and crop with picture() where needed. It then checks the 25
 * thumbnails, taps every effect button against EFFECTS, moves sliders and flips, waiting on the
 * shared progress dialog after each flip. Static state is shared with the screens: workingBitmap,
 * sourceBitmap, the progress dialog, and the real-draw switch set before and cleared after every
 * test.
 */
package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;
import static unnamed.FilterFactoryTest.stored;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evronix.multiplephotomixer.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.function.Supplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import unnamed.ResourceCatalog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Waits.DecodingMedia.class, FilterScreensTest.InvalidatedOnItsThread.class})
public class FilterScreensTest {

    /**
     * A view changed off the thread that shows it fails the test when it ends, as the view system reports it
     * without hardware acceleration. This host's windows are accelerated, and there it would pass unreported.
     */
    @Implements(ViewRootImpl.class)
    public static class InvalidatedOnItsThread extends ShadowViewRootImpl {
        @Implementation
        protected void onDescendantInvalidated(View child, View descendant) {
            // Checked on every invalidation that reaches the root, then forwarded to the real
            // method so the window still schedules its redraw; without the forward, captured
            // windows would stay stale.
            ShadowView.checkThread(descendant);
            reflector(DirectRoot.class, realObject).onDescendantInvalidated(child, descendant);
        }
    }

    // Reflector view of ViewRootImpl whose @Direct method runs the real method body instead of the
    // shadow, so forwarding from the shadow does not recurse into itself.
    @ForType(ViewRootImpl.class)
    interface DirectRoot {
        @Direct
        void onDescendantInvalidated(View child, View descendant);
    }

    /** The windows draw as on a device, so a drawn view that changes tells its window. */
    @Before
    public void drawWindows() {
        ShadowView.setUseRealDrawTraversals(true);
    }

    // The switch is static Robolectric state, so it is cleared after each test to keep it from
    // reaching other tests run in the same environment.
    @After
    public void stopDrawingWindows() {
        ShadowView.setUseRealDrawTraversals(false);
    }

    /** The 25 effects in button order, the same on the three screens. */
    private static final Class<?>[] EFFECTS = {GPUImageSepiaToneFilter.class, GPUImageHueFilter.class,
            GPUImagePixelationFilter.class, GPUImageGrayscaleFilter.class, GPUImageGammaFilter.class,
            GPUImagePosterizeFilter.class, GPUImageEmbossFilter.class, GPUImageHighlightShadowFilter.class,
            GPUImageRGBFilter.class, GPUImageMonochromeFilter.class, GPUImageWhiteBalanceFilter.class,
            GPUImageVignetteFilter.class, GPUImageToneCurveFilter.class, GPUImageLookupFilter.class,
            GPUImageGaussianBlurFilter.class, GPUImageDilationFilter.class, GPUImageKuwaharaFilter.class,
            GPUImageRGBDilationFilter.class, GPUImageToonFilter.class, GPUImageBulgeDistortionFilter.class,
            GPUImageExposureFilter.class, GPUImageSwirlFilter.class, GPUImageFalseColorFilter.class,
            GPUImageColorBalanceFilter.class, GPUImageLevelsFilter.class};

    /** 300x200: red top-left, blue top-right, green bottom half. A horizontal flip turns the top-left blue, a vertical one green. */
    private static Bitmap picture() {
        // Starting all green leaves the bottom half with nothing to draw.
        Bitmap bitmap = Waits.solid(300, 200, Color.GREEN);
        Canvas canvas = new Canvas(bitmap);
        // Limits the blue to the top 100 rows.
        canvas.clipRect(0, 0, 300, 100);
        canvas.drawColor(Color.BLUE);
        // clipRect intersects with the current clip, so this narrows painting to the 150x100
        // top-left quarter, leaving the blue top-right as it is.
        canvas.clipRect(0, 0, 150, 100);
        canvas.drawColor(Color.RED);
        return bitmap;
    }

    /** Answers the pick host started, then its crop request as the crop screen would: the output Uri points at picture() as PNG. */
    private static void pickAndCrop(Activity host) throws Exception {
        // The crop result is backed by a real file, so the screen decodes actual PNG bytes from
        // the returned Uri.
        File file = Waits.png(new File(host.getCacheDir(), "cropped.png"), picture());
        // Delivered against the request intent Waits.pick returns for this host, with RESULT_OK
        // and the Uri under UCrop's output key, as the crop screen would hand it back.
        shadowOf(host).receiveResult(Waits.pick(host, file), Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
        // Callers read views right after this returns, so queued handling of the result has to run
        // first.
        Waits.idle();
    }

    private static void waitForProgressDialog() throws InterruptedException {
        // Flips run while this shared dialog shows, so polling until it hides is how callers know
        // the flipped picture and thumbnails are in place.
        Waits.until(() -> !ResourceCatalog.progressDialog.isShowing());
    }

    private static View button(View root, String prefix, int i) {
        // Buttons are found by resource name: prefix "e" with i 3 gives the id named e3, and
        // "edit_filter4_" with 2 gives edit_filter4_2.
        return root.findViewById(root.getResources().getIdentifier(prefix + i, "id", root.getContext().getPackageName()));
    }

    /** Each of the 25 buttons shows a 206x206 thumbnail whose top-left image pixel has the given colour. */
    private static void assertThumbnails(View root, String prefix, int color) {
        for (int i = 1; i <= 25; i++) {
            // Thumbnails are button backgrounds rather than image views, so the drawable is turned
            // into a bitmap to read its pixels.
            Bitmap thumbnail = Waits.bitmap(button(root, prefix, i).getBackground());
            assertEquals(206, thumbnail.getWidth());
            assertEquals(206, thumbnail.getHeight());
            // Example: with the 300x200 picture stretched to 206x206, (10,10) maps back to about
            // (15,10), inside the 150x100 top-left quarter, so the colour follows whatever now
            // sits top-left.
            assertEquals(color, thumbnail.getPixel(10, 10));
        }
    }

    /** Tapping button i makes the i-th effect the current filter. */
    private static void assertEachButtonApplies(View root, String prefix, Supplier<GPUImageFilter> current) {
        for (int i = 1; i <= 25; i++) {
            // The supplier is read after every click because a tap can replace the screen's filter
            // object; the loop leaves button 25, the levels effect, active.
            button(root, prefix, i).performClick();
            assertEquals("button " + i, EFFECTS[i - 1], current.get().getClass());
        }
    }

    private static MainActivity homeWithFilterDialog() throws Exception {
        // Granted before setup, so the home screen starts with storage write access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The start button launches the pick that pickAndCrop answers.
        activity.findViewById(R.id.main_start_text1).performClick();
        pickAndCrop(activity);
        return activity;
    }

    @Test
    public void homeCropOpensTheFilterDialogAndDoneOpensTheMixerWithTheFilteredPicture() throws Exception {
        MainActivity activity = homeWithFilterDialog();
        View dialog = activity.filterDialog.getWindow().getDecorView();
        assertTrue(activity.filterDialog.isShowing());
        Bitmap shown = activity.gpuImageView.capture();
        // Captured output is sized to maxImageWidth; with a 300x200 source the height is two
        // thirds of it, allowing one pixel of rounding.
        assertEquals(activity.maxImageWidth, shown.getWidth());
        assertEquals(shown.getWidth() * 2 / 3f, shown.getHeight(), 1f);
        assertThumbnails(dialog, "e", Color.RED);
        assertEachButtonApplies(dialog, "e", () -> activity.currentFilter);

        // Button 2 is the hue effect (EFFECTS[1]); its slider opens at 50, which stores 180
        // degrees, and 100 stores 360, points that with those below all fit 3.6 degrees per step.
        activity.effectButton2.performClick();
        assertEquals(View.VISIBLE, activity.intensitySeekBar.getVisibility());
        assertEquals(50, activity.intensitySeekBar.getProgress());
        assertEquals(180f, stored(activity.currentFilter, "hue"), 1e-3f);
        activity.intensitySeekBar.setProgress(100);
        assertEquals(360f, stored(activity.currentFilter, "hue"), 1e-3f);

        // Hue at 360 leaves colours as they were, so exact colours can be compared: a horizontal
        // flip brings the blue top-right to (0,0), and the thumbnails are redrawn from the flipped
        // picture.
        dialog.findViewById(R.id.edit_effect_flip_horizontal4).performClick();
        waitForProgressDialog();
        assertEquals(Color.BLUE, activity.gpuImageView.capture().getPixel(0, 0));
        assertThumbnails(dialog, "e", Color.BLUE);
        // After both flips the picture has turned half a turn, so the green bottom half reaches
        // the top-left.
        dialog.findViewById(R.id.edit_effect_flip_vertical4).performClick();
        waitForProgressDialog();
        assertEquals(Color.GREEN, activity.gpuImageView.capture().getPixel(0, 0));

        activity.doneLayout.performClick();
        // Polled because the dialog may still be showing right after the click, before the next
        // activity is read.
        Waits.until(() -> !activity.filterDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoMixerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.getWidth(), PhotoMixerActivity.workingBitmap.getWidth());
        // The handed-over bitmap keeps the half-turned picture: its bottom-left comes from the
        // original top-right, which is blue.
        assertEquals(Color.BLUE, PhotoMixerActivity.workingBitmap.getPixel(0, PhotoMixerActivity.workingBitmap.getHeight() - 1));
    }

    @Test
    public void secondTapOnTheActiveEffectChangesNothingAndOnlyAdjustableEffectsShowTheSlider() throws Exception {
        MainActivity activity = homeWithFilterDialog();
        activity.effectButton2.performClick();
        GPUImageFilter hue = activity.currentFilter;
        // 80 steps store 288 degrees (80 x 3.6).
        activity.intensitySeekBar.setProgress(80);
        // Tapping the active effect again has to keep the same filter object and slider position.
        activity.effectButton2.performClick();
        assertSame(hue, activity.currentFilter);
        assertEquals(80, activity.intensitySeekBar.getProgress());
        assertEquals(288f, stored(hue, "hue"), 1e-3f);

        // Button 4 is grayscale, which has nothing to adjust, so the slider is hidden.
        activity.effectButton4.performClick();
        assertEquals(View.GONE, activity.intensitySeekBar.getVisibility());
        // Returning from another effect builds a fresh hue filter and resets the slider to 50.
        activity.effectButton2.performClick();
        assertNotSame(hue, activity.currentFilter);
        assertEquals(View.VISIBLE, activity.intensitySeekBar.getVisibility());
        assertEquals(50, activity.intensitySeekBar.getProgress());

        // Cancel closes the dialog at once, with no wait needed.
        activity.cancelLayout.performClick();
        assertFalse(activity.filterDialog.isShowing());
    }

    @Test
    public void mixerAddPhotoDialogAddsTheFilteredPictureAsANewLayer() throws Exception {
        // The mixer reads its base picture from this static during setup, so it is set first.
        PhotoMixerActivity.workingBitmap = picture();
        PhotoMixerActivity activity = Robolectric.buildActivity(PhotoMixerActivity.class).setup().get();
        waitForProgressDialog();
        // Layers already present are counted so the add and cancel checks below are relative to
        // them.
        int layers = activity.frameImageLayout.getChildCount();

        // Tapping the view labelled Photo starts the pick answered next; the filter dialog is then
        // the latest dialog shown.
        Waits.tap(activity, "Photo");
        pickAndCrop(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertThumbnails(root, "e", Color.RED);
        assertEachButtonApplies(root, "e", () -> activity.currentFilter);
        activity.hueButton.performClick();
        assertEquals(View.VISIBLE, activity.editEffectSeekBar.getVisibility());
        assertEquals(180f, stored(activity.currentFilter, "hue"), 1e-3f);
        // Slider 0 stores hue 0, which leaves colours unchanged for the pixel checks that follow.
        activity.editEffectSeekBar.setProgress(0);
        assertEquals(0f, stored(activity.currentFilter, "hue"), 1e-3f);

        // The vertical flip comes first here, so green reaches (0,0) and the thumbnails follow;
        // the horizontal flip then half-turns the picture, bringing the original blue top-right to
        // the bottom-left.
        root.findViewById(R.id.edit_effect_flip_vertical4).performClick();
        waitForProgressDialog();
        assertEquals(Color.GREEN, activity.gpuImageView.capture().getPixel(0, 0));
        assertThumbnails(root, "e", Color.GREEN);
        root.findViewById(R.id.edit_effect_flip_horizontal4).performClick();
        waitForProgressDialog();
        Bitmap flipped = activity.gpuImageView.capture();
        assertEquals(Color.BLUE, flipped.getPixel(0, flipped.getHeight() - 1));

        // Done adds exactly one layer at the end of frameImageLayout; its first child holds the
        // picture, whose top-left is green after the half turn.
        root.findViewById(R.id.add_effect_done4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(layers + 1, activity.frameImageLayout.getChildCount());
        RelativeLayout layer = (RelativeLayout) activity.frameImageLayout.getChildAt(layers);
        Bitmap original = Waits.bitmap(((ImageView) layer.getChildAt(0)).getDrawable());
        assertEquals(Color.GREEN, original.getPixel(0, 0));

        // A second pick cancelled from its dialog leaves the layer count unchanged.
        Waits.tap(activity, "Photo");
        pickAndCrop(activity);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.add_effect_cancel4).performClick();
        assertFalse(second.isShowing());
        assertEquals(layers + 1, activity.frameImageLayout.getChildCount());
    }

    @Test
    public void editFilterPanelAppliesEffectsAndAdjustPanelDrivesItsFourFilters() throws Exception {
        // The edit screen takes its picture from this static, so it is set before the activity is
        // built.
        ResourceCatalog.sourceBitmap = picture();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        waitForProgressDialog();
        View root = activity.getWindow().getDecorView();

        Waits.tap(activity, "Filter");
        // Panel visibility is read from static fields on EditActivity.
        assertEquals(View.VISIBLE, EditActivity.filterLayout.getVisibility());
        assertThumbnails(root, "edit_filter4_", Color.RED);
        assertEachButtonApplies(root, "edit_filter4_", () -> activity.filter);
        // Button 2 is hue here too, and the slider's 100 gives 360 degrees as on the home dialog.
        button(root, "edit_filter4_", 2).performClick();
        assertEquals(View.VISIBLE, activity.filterSeek.getVisibility());
        assertEquals(50, activity.filterSeek.getProgress());
        activity.filterSeek.setProgress(100);
        assertEquals(360f, stored(activity.filter, "hue"), 1e-3f);

        Waits.tap(activity, "Adjust");
        assertEquals(View.VISIBLE, EditActivity.adjustLayout.getVisibility());
        // Opening Adjust hides the filter panel, so only one panel shows at a time.
        assertEquals(View.GONE, EditActivity.filterLayout.getVisibility());
        // Each bar drives its own filter: contrast and saturation at 100 read 2, brightness at 0
        // reads -1 and sharpness at 0 reads -4.
        assertAdjusts(activity, activity.contrastSeek, GPUImageContrastFilter.class, "contrast", 100, 2f);
        assertAdjusts(activity, activity.brightnessSeek, GPUImageBrightnessFilter.class, "brightness", 0, -1f);
        assertAdjusts(activity, activity.saturationSeek, GPUImageSaturationFilter.class, "saturation", 100, 2f);
        assertAdjusts(activity, activity.sharpnessSeek, GPUImageSharpenFilter.class, "sharpness", 0, -4f);
    }

    /** The first move of a bar switches to its filter, the next one adjusts it. */
    private static void assertAdjusts(EditActivity activity, SeekBar bar, Class<?> type, String field, int progress, float value) {
        // A SeekBar reports only a real change of value, so this moves to whichever of 50 and 60
        // the bar is not at, making sure the switch to the bar's filter happens; the targets 100
        // and 0 then differ from both.
        bar.setProgress(bar.getProgress() == 50 ? 60 : 50);
        bar.setProgress(progress);
        assertEquals(type, activity.filter.getClass());
        assertEquals(value, stored(activity.filter, field), 1e-3f);
    }
}
