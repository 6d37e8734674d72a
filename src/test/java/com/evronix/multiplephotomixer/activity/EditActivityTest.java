/*
 * Robolectric tests of the edit screen. Before each test a solid 200x150 picture is put into
 * ResourceCatalog.sourceBitmap, EditActivity is started, the test waits until an image is shown,
 * and then 600 ms of main-looper time are let pass. The tests cover compare, the overlay, gradient
 * and border panels offline and against a local HTTP server, the text and symbol panels, the
 * sticker handles, saving and the back dialog. Many checks read static fields of EditActivity and
 * ResourceCatalog, which persist from one test to the next.
 */
package com.evronix.multiplephotomixer.activity;

import static com.evronix.multiplephotomixer.activity.Waits.bitmap;
import static com.evronix.multiplephotomixer.activity.Waits.drag;
import static com.evronix.multiplephotomixer.activity.Waits.holder;
import static com.evronix.multiplephotomixer.activity.Waits.idle;
import static com.evronix.multiplephotomixer.activity.Waits.tap;
import static com.evronix.multiplephotomixer.activity.Waits.tile;
import static com.evronix.multiplephotomixer.activity.Waits.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;
import com.evronix.multiplephotomixer.sticker.StickerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import unnamed.FontPickerFragment;
import unnamed.ResourceCatalog;
import unnamed.StickerDrawable;
import unnamed.SymbolFragment;
import unnamed.TextSticker;
import unnamed.TransformableBounds;

/** The edit screen as the mixer hands it over: ResourceCatalog.sourceBitmap holds the mixed picture. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * A strong red that the checks read back at the centre pixel of the shown and the saved
     * picture.
     */
    static final int PICTURE = Color.rgb(200, 40, 40);
    EditActivity activity;

    @Before
    public void open() throws Exception {
        // Cleared so that the save test can tell a fresh save, which sets the path, from no save
        // at all.
        ResourceCatalog.savedImagePath = null;
        ResourceCatalog.sourceBitmap = Waits.solid(200, 150, PICTURE);
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        Waits.until(() -> activity.editImage.getDrawable() != null);
        // Lets delayed posts on the main looper run; the first test expects the progress dialog to
        // be closed once this has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void showsThePictureAndHoldingCompareShowsTheOriginal() {
        // The centre pixel equals PICTURE, and the save layout is sized to the shown bitmap's
        // width.
        Bitmap shown = bitmap(activity.editImage.getDrawable());
        assertEquals(PICTURE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(shown.getWidth(), EditActivity.saveLayout.getWidth());
        assertFalse(ResourceCatalog.progressDialog.isShowing());

        assertEquals(View.GONE, activity.compareImage.getVisibility());
        // Pressing copyLayout shows compareImage holding the very same source bitmap, and
        // releasing hides it again.
        touch(activity.copyLayout, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, activity.compareImage.getVisibility());
        assertSame(ResourceCatalog.sourceBitmap, bitmap(activity.compareImage.getDrawable()));
        touch(activity.copyLayout, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, activity.compareImage.getVisibility());
    }

    @Test
    public void offlinePanelsShowBundledTilesThatApplyOrClearTheirImage() {
        tap(activity, "Overlay");
        RecyclerView overlays = activity.overlayRecycler;
        assertEquals(9, overlays.getAdapter().getItemCount());
        // The seek bar's progress is the overlay alpha as it stands: 150 gives 150.
        activity.overlaySeek.setProgress(150);
        assertEquals(150, activity.overlayImage.getImageAlpha());
        tile(overlays, 1).performClick();
        assertImage(ResourceCatalog.overlayIcons[1], activity.overlayImage);
        // Choosing a tile sets the alpha to 61, whatever the seek bar was set to before.
        assertEquals(61, activity.overlayImage.getImageAlpha());
        // Tile 0 clears the overlay image.
        tile(overlays, 0).performClick();
        assertNull(activity.overlayImage.getDrawable());
        // Offline, tile 8, the last of nine, needs the network: it only toasts and leaves the
        // overlay empty.
        tile(overlays, 8).performClick();
        assertEquals("Internet Connection Fail", ShadowToast.getTextOfLatestToast());
        assertNull(activity.overlayImage.getDrawable());

        // Gradient reuses overlayRecycler with its own ten tiles and sets the same overlayImage.
        tap(activity, "Gradient");
        assertEquals(10, overlays.getAdapter().getItemCount());
        tile(overlays, 2).performClick();
        assertImage(ResourceCatalog.gradientIcons[2], activity.overlayImage);

        // Borders have their own recycler with eight tiles offline, and tile 0 clears the border
        // image in the same way.
        tap(activity, "Border");
        RecyclerView borders = EditActivity.borderRecyclerView;
        assertEquals(8, borders.getAdapter().getItemCount());
        tile(borders, 3).performClick();
        assertImage(ResourceCatalog.borderIcons[3], activity.borderImage);
        tile(borders, 0).performClick();
        assertNull(activity.borderImage.getDrawable());
    }

    @Test
    public void onlinePanelsListUrlTilesThatDownloadTheirImage() throws Exception {
        // Waits.serve starts a local HttpServer. The static URL arrays are pointed at it and
        // restored in finally, because other tests read them.
        HttpServer server = Waits.serve();
        String[] overlays = ResourceCatalog.overlayUrls, gradients = ResourceCatalog.gradientUrls, borders = ResourceCatalog.borderUrls;
        try {
            ResourceCatalog.overlayUrls = Waits.urls(server, "o", overlays.length);
            ResourceCatalog.gradientUrls = Waits.urls(server, "g", gradients.length);
            ResourceCatalog.borderUrls = Waits.urls(server, "b", borders.length);
            // The connectivity broadcast makes the activity check the network again, and the tiles
            // it then shows are built from the URL arrays.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(activity.connected);

            tap(activity, "Overlay");
            assertEquals(151, activity.overlayRecycler.getAdapter().getItemCount());
            EditActivity.OverlayViewHolder row = (EditActivity.OverlayViewHolder) holder(activity.overlayRecycler, 1);
            // The tile is clicked only after its spinner is gone, that is, once its thumbnail has
            // loaded.
            Waits.until(() -> row.spinner.getVisibility() == View.GONE);
            row.frameImage.performClick();
            Waits.until(() -> activity.overlayImage.getDrawable() != null);
            // Pixel 5,5 is blue, the colour the local server sends, so the overlay came from the
            // download and not from a bundled image.
            assertEquals(Color.BLUE, bitmap(activity.overlayImage.getDrawable()).getPixel(5, 5));

            tap(activity, "Gradient");
            assertEquals(100, activity.overlayRecycler.getAdapter().getItemCount());
            tap(activity, "Border");
            assertEquals(67, EditActivity.borderRecyclerView.getAdapter().getItemCount());
            tile(EditActivity.borderRecyclerView, 2).performClick();
            Waits.until(() -> activity.borderImage.getDrawable() != null);
        } finally {
            ResourceCatalog.overlayUrls = overlays;
            ResourceCatalog.gradientUrls = gradients;
            ResourceCatalog.borderUrls = borders;
            server.stop(0);
        }
    }

    @Test
    public void panelFlagsKeepAtMostOnePanelOpen() {
        tap(activity, "Overlay");
        // Opening one panel marks the previous one hidden, and tapping the button of the open
        // panel again hides that panel.
        assertFalse(EditActivity.overlayHidden);
        tap(activity, "Gradient");
        assertTrue(EditActivity.overlayHidden);
        assertFalse(EditActivity.gradientHidden);
        // overlayLayout stays visible from overlay to gradient, because both panels show their
        // tiles in it.
        assertEquals(View.VISIBLE, EditActivity.overlayLayout.getVisibility());
        tap(activity, "Border");
        assertTrue(EditActivity.gradientHidden);
        assertFalse(EditActivity.borderHidden);
        tap(activity, "Border");
        assertTrue(EditActivity.borderHidden);
        assertEquals(View.GONE, EditActivity.borderRecyclerView.getVisibility());
    }

    @Test
    public void textFragmentAddsAStickerWithTheChosenTextFontColoursAndShadow() {
        tap(activity, "Text");
        idle();
        // An open panel makes the fragment container clickable.
        assertTrue(EditActivity.fragmentLayout.isClickable());
        FontPickerFragment text = (FontPickerFragment) fragment();
        text.editText.setText("Hello");
        assertEquals(55, text.fontRecyclerView.getAdapter().getItemCount());
        FontPickerFragment.FontViewHolder font = (FontPickerFragment.FontViewHolder) holder(text.fontRecyclerView, 2);
        font.textView.performClick();
        assertNotNull(text.typeface);
        assertSame(font.typeface, text.previewText.getTypeface());
        // The two picks end up as Color.RED for the text and, for the shadow, hue 90 at full
        // saturation and value, as the asserts below check.
        Waits.pickColour(text.colorButton, 1, 0);
        int below = Color.HSVToColor(new float[]{90, 1, 1});
        Waits.pickColour(text.shadowColorButton, 0, 1);
        // Seek bar progress goes one to one into the shadow layer: radius 5, dx 3 and dy 4.
        text.shadowSeekBar.setProgress(5);
        text.shadowXSeekBar.setProgress(3);
        text.shadowYSeekBar.setProgress(4);

        text.doneButton.performClick();
        idle();
        // Done adds a TextSticker, centre-aligned, carrying the text, font, colour and shadow,
        // then removes the panel and makes the container unclickable.
        TextSticker sticker = (TextSticker) EditActivity.stickerView.stickers.get(0);
        assertEquals("Hello", sticker.text);
        assertEquals(Color.RED, sticker.textPaint.getColor());
        assertSame(font.typeface, sticker.textPaint.getTypeface());
        assertEquals(5, sticker.textPaint.getShadowLayerRadius(), 0);
        assertEquals(3, sticker.textPaint.getShadowLayerDx(), 0);
        assertEquals(4, sticker.textPaint.getShadowLayerDy(), 0);
        assertEquals(below, sticker.textPaint.getShadowLayerColor());
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.alignment);
        assertNull(fragment());
        assertFalse(EditActivity.fragmentLayout.isClickable());
    }

    @Test
    public void emptyTextAddsNothingAndCancelCloses() {
        tap(activity, "Text");
        idle();
        ((FontPickerFragment) fragment()).doneButton.performClick();
        idle();
        assertNull(fragment());
        tap(activity, "Text");
        idle();
        FontPickerFragment text = (FontPickerFragment) fragment();
        text.editText.setText("Hi");
        text.cancelButton.performClick();
        idle();
        assertNull(fragment());
        assertFalse(EditActivity.fragmentLayout.isClickable());
        assertTrue(EditActivity.stickerView.stickers.isEmpty());
    }

    @Test
    public void symbolFragmentOfflineAddsABundledStickerAndMoreOnlyToasts() {
        tap(activity, "Sticker");
        idle();
        SymbolFragment symbols = (SymbolFragment) fragment();
        // Offline the panel lists the 83 bundled stickers, and More only toasts.
        assertEquals(83, symbols.recyclerView.getAdapter().getItemCount());
        symbols.moreLayout.performClick();
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        tile(symbols.recyclerView, 4).performClick();
        idle();
        StickerDrawable sticker = (StickerDrawable) EditActivity.stickerView.stickers.get(0);
        // The added sticker's pixels equal the decoded resource of tile 4, so the tap took
        // stickerResources by position.
        assertTrue(bitmap(sticker.drawable).sameAs(BitmapFactory.decodeResource(activity.getResources(), symbols.stickerResources[4])));
        assertNull(fragment());

        tap(activity, "Sticker");
        idle();
        ((SymbolFragment) fragment()).cancelLayout.performClick();
        idle();
        assertNull(fragment());
        assertFalse(EditActivity.fragmentLayout.isClickable());
    }

    @Test
    public void symbolFragmentOnlineTabsDownloadTheTappedStickerAndMoreOpensTheStore() throws Exception {
        HttpServer server = Waits.serve();
        try {
            tap(activity, "Sticker");
            idle();
            SymbolFragment symbols = (SymbolFragment) fragment();
            // The URL arrays are fields of this panel instance, so swapping them here touches no
            // static state and needs no restoring.
            symbols.coupleUrls = Waits.urls(server, "c", symbols.coupleUrls.length);
            symbols.heartUrls = Waits.urls(server, "h", symbols.heartUrls.length);
            symbols.emojiUrls = Waits.urls(server, "e", symbols.emojiUrls.length);
            symbols.featherUrls = Waits.urls(server, "f", symbols.featherUrls.length);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(symbols.connected);
            symbols.coupleTab.performClick();
            assertEquals(68, symbols.recyclerView.getAdapter().getItemCount());
            symbols.emojiTab.performClick();
            assertEquals(40, symbols.recyclerView.getAdapter().getItemCount());
            symbols.featherTab.performClick();
            assertEquals(74, symbols.recyclerView.getAdapter().getItemCount());
            // Online, More opens the developer's store page instead of toasting.
            symbols.moreLayout.performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains("store/apps/developer"));

            symbols.heartTab.performClick();
            assertEquals(134, symbols.recyclerView.getAdapter().getItemCount());
            SymbolFragment.SymbolViewHolder row = (SymbolFragment.SymbolViewHolder) holder(symbols.recyclerView, 1);
            // Click only once the tile's image is in place and its spinner is gone.
            Waits.until(() -> row.image.getDrawable() != null && row.spinner.getVisibility() == View.GONE);
            row.image.performClick();
            // The panel removing itself shows that the downloaded sticker was added.
            Waits.until(() -> fragment() == null);
            StickerDrawable sticker = (StickerDrawable) EditActivity.stickerView.stickers.get(0);
            assertEquals(Color.BLUE, bitmap(sticker.drawable).getPixel(5, 5));

            // cancel while a download runs: its late result is dropped
            tap(activity, "Sticker");
            idle();
            SymbolFragment closing = (SymbolFragment) fragment();
            // The new panel instance starts with its own heartUrls, so it is pointed at the server
            // too.
            closing.heartUrls = symbols.heartUrls;
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            closing.heartTab.performClick();
            tile(closing.recyclerView, 2).performClick();
            closing.cancelLayout.performClick();
            FutureTask<Void> download = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(download); // runs once the download is done
            // get() blocks until the download queued before it has finished in the background;
            // idle() then runs its main-thread completion, which must add nothing because the
            // panel was cancelled.
            download.get();
            idle();
            assertNull(fragment());
            // Only the sticker from the first download remains.
            assertEquals(1, EditActivity.stickerView.stickers.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aClosedStickerPanelAndARotatedScreenNoLongerHearTheNetwork() {
        tap(activity, "Sticker");
        idle();
        SymbolFragment closed = (SymbolFragment) fragment();
        closed.cancelLayout.performClick();
        EditActivity rotated = activity;
        // recreate destroys this instance and builds a new one, so the old reference must no
        // longer listen.
        rotated.recreate();
        idle();
        // A broadcast on the application context reaches every registered receiver; since neither
        // the closed panel nor the destroyed activity turns connected, both had unregistered.
        rotated.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(closed.connected);
        assertFalse(rotated.connected);
    }

    @Test
    public void stickerViewDragsAndItsIconsResizeFlipSetOpacityAndDelete() {
        StickerView view = EditActivity.stickerView;
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(60, 40);
        StickerDrawable sticker = new StickerDrawable(shape);
        view.addSticker(sticker);
        // Corners are read in pairs: 0-1 top-left, 2-3 top-right, 4-5 bottom-left, 6-7
        // bottom-right, the same corners as StickerIcon positions 0 to 3.
        float[] c = corners(sticker);
        float cx = (c[0] + c[6]) / 2, cy = (c[1] + c[7]) / 2, width = c[2] - c[0];
        // Dragging from the centre moves the sticker's centre by the same 30 and 20.
        drag(view, cx, cy, cx + 30, cy + 20);
        c = corners(sticker);
        assertEquals(cx + 30, (c[0] + c[6]) / 2, 0.5);
        assertEquals(cy + 20, (c[1] + c[7]) / 2, 0.5);
        cx += 30;
        cy += 20;

        // Dragging the bottom-right handle to twice its distance from the centre doubles the size,
        // so the top edge becomes twice as wide.
        drag(view, c[6], c[7], cx + 2 * (c[6] - cx), cy + 2 * (c[7] - cy));
        c = corners(sticker);
        assertEquals(2 * width, c[2] - c[0], 1);

        // A drag of zero length on the top-right handle flips horizontally, which shows as a
        // negative scale X at matrix index 0.
        drag(view, c[2], c[3], c[2], c[3]);
        assertTrue(sticker.flippedHorizontally);
        assertTrue(sticker.getMatrixValue(sticker.matrix, 0) < 0);

        int shown = EditActivity.symbolSeekBar.getVisibility();
        c = corners(sticker);
        // The bottom-left handle toggles the opacity seek bar, whose progress becomes the
        // drawable's alpha: 100 gives 100.
        drag(view, c[4], c[5], c[4], c[5]);
        assertNotEquals(shown, EditActivity.symbolSeekBar.getVisibility());
        EditActivity.symbolSeekBar.setProgress(100);
        assertEquals(100, shape.getAlpha());

        c = corners(sticker);
        // A tap on the top-left handle deletes the sticker.
        drag(view, c[0], c[1], c[0], c[1]);
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void saveAsksForStorageThenWritesAPngAndOpensTheFinalScreen() throws Exception {
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(60, 40);
        StickerDrawable sticker = new StickerDrawable(shape);
        EditActivity.stickerView.addSticker(sticker);
        // Save first asks for storage with request code 7, and Robolectric records the request as
        // a started ACTION_REQUEST_PERMISSIONS activity.
        tap(activity, "Save");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Answering with both permissions granted starts the save; waiting for the next started
        // activity covers the asynchronous write.
        activity.onRequestPermissionsResult(7, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FinalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The sticker view is unlocked again once saving is done.
        assertFalse(EditActivity.stickerView.isLocked());

        File saved = new File(ResourceCatalog.savedImagePath);
        // The file lands in the folder Waits.album() names, is a real PNG and is as wide as
        // saveLayout, with the picture at its centre.
        assertEquals(Waits.album(), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap picture = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(saved.toPath())), null, options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(EditActivity.saveLayout.getWidth(), picture.getWidth());
        assertEquals(PICTURE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

        // a second save shows no sticker icons either
        tap(activity, "Save");
        Waits.until(() -> shadowOf(activity).getNextStartedActivity() != null);
        float[] c = corners(sticker);
        // The top-left corner is where the delete handle sits, so the picture colour there shows
        // that no handle was drawn into the saved image.
        assertEquals(PICTURE, BitmapFactory.decodeFile(ResourceCatalog.savedImagePath).getPixel((int) c[0], (int) c[1]));

        // the folder can't be made (a file has its name): nothing is published and the editor stays
        ResourceCatalog.savedImagePath = null;
        for (File old : Waits.album().listFiles()) {
            old.delete();
        }
        assertTrue(Waits.album().delete() && Waits.album().createNewFile());
        tap(activity, "Save");
        // The latest dialog belongs to the save; once it has closed the attempt is over, so the
        // null checks below do not pass too early.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ResourceCatalog.savedImagePath);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksSaveYesOrNo() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_save_dialog_save).performClick();
        // Save in the back dialog takes the same storage request path, with code 7.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        dialog.findViewById(R.id.back_save_dialog_yes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Yes starts MainActivity but leaves the dialog showing; only No dismisses it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.back_save_dialog_no).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The panel currently in the fragment container, or null once it has been removed.
     */
    Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.edit_filter_fragment4);
    }

    /**
     * Maps the sticker's eight local corner coordinates through its matrix, giving view positions
     * in the order the tests read them.
     */
    static float[] corners(TransformableBounds sticker) {
        float[] local = new float[8], mapped = new float[8];
        sticker.getCorners(local);
        sticker.matrix.mapPoints(mapped, local);
        return mapped;
    }

    /**
     * Compares pixels with the decoded resource, not drawable identity, so a copy of the same
     * image also passes.
     */
    void assertImage(int resId, ImageView view) {
        assertTrue(bitmap(view.getDrawable()).sameAs(BitmapFactory.decodeResource(activity.getResources(), resId)));
    }
}
