package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ColorWheelView;
import unnamed.FontPickerFragment;
import unnamed.ResourceCatalog;
import unnamed.StickerDrawable;
import unnamed.SymbolFragment;
import unnamed.TextSticker;
import unnamed.TransformableBounds;

/** The edit screen as the mixer hands it over: ResourceCatalog.sourceBitmap holds the mixed picture. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    static final int PICTURE = Color.rgb(200, 40, 40);
    EditActivity activity;

    @Before
    public void open() throws Exception {
        ResourceCatalog.selectedName = null;
        ResourceCatalog.sourceBitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        ResourceCatalog.sourceBitmap.eraseColor(PICTURE);
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        waitFor(() -> activity.editImage.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void showsThePictureAndHoldingCompareShowsTheOriginal() {
        Bitmap shown = ((BitmapDrawable) activity.editImage.getDrawable()).getBitmap();
        assertEquals(PICTURE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(shown.getWidth(), EditActivity.saveLayout.getWidth());
        assertFalse(ResourceCatalog.progressDialog.isShowing());

        assertEquals(View.GONE, activity.compareImage.getVisibility());
        touch(activity.copyLayout, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, activity.compareImage.getVisibility());
        assertSame(ResourceCatalog.sourceBitmap, ((BitmapDrawable) activity.compareImage.getDrawable()).getBitmap());
        touch(activity.copyLayout, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, activity.compareImage.getVisibility());
    }

    @Test
    public void offlinePanelsShowBundledTilesThatApplyOrClearTheirImage() {
        activity.EditOverlay4(null);
        RecyclerView overlays = activity.overlayRecycler;
        assertEquals(9, overlays.getAdapter().getItemCount());
        activity.overlaySeek.setProgress(150);
        assertEquals(150, activity.overlayImage.getImageAlpha());
        tile(overlays, 1).performClick();
        assertImage(ResourceCatalog.overlayIcons[1], activity.overlayImage);
        assertEquals(61, activity.overlayImage.getImageAlpha());
        tile(overlays, 0).performClick();
        assertNull(activity.overlayImage.getDrawable());
        tile(overlays, 8).performClick();
        assertEquals("Internet Connection Fail", ShadowToast.getTextOfLatestToast());
        assertNull(activity.overlayImage.getDrawable());

        activity.EditGradiant4(null);
        assertEquals(10, overlays.getAdapter().getItemCount());
        tile(overlays, 2).performClick();
        assertImage(ResourceCatalog.gradientIcons[2], activity.overlayImage);

        activity.EditBoder4(null);
        assertEquals(View.GONE, EditActivity.overlayLayout.getVisibility());
        RecyclerView borders = EditActivity.borderRecyclerView;
        assertEquals(8, borders.getAdapter().getItemCount());
        tile(borders, 3).performClick();
        assertImage(ResourceCatalog.borderIcons[3], activity.borderImage);
        tile(borders, 0).performClick();
        assertNull(activity.borderImage.getDrawable());
    }

    @Test
    public void onlinePanelsListUrlTilesThatDownloadTheirImage() throws Exception {
        HttpServer server = serve();
        String[] overlays = ResourceCatalog.overlayUrls, gradients = ResourceCatalog.gradientUrls, borders = ResourceCatalog.borderUrls;
        try {
            ResourceCatalog.overlayUrls = urls(server, "o", overlays.length);
            ResourceCatalog.gradientUrls = urls(server, "g", gradients.length);
            ResourceCatalog.borderUrls = urls(server, "b", borders.length);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(activity.connected);

            activity.EditOverlay4(null);
            assertEquals(151, activity.overlayRecycler.getAdapter().getItemCount());
            EditActivity.OverlayViewHolder row = (EditActivity.OverlayViewHolder) holder(activity.overlayRecycler, 1);
            waitFor(() -> row.spinner.getVisibility() == View.GONE);
            row.frameImage.performClick();
            waitFor(() -> activity.overlayImage.getDrawable() != null);
            assertEquals(Color.BLUE, ((BitmapDrawable) activity.overlayImage.getDrawable()).getBitmap().getPixel(5, 5));

            activity.EditGradiant4(null);
            assertEquals(100, activity.overlayRecycler.getAdapter().getItemCount());
            activity.EditBoder4(null);
            assertEquals(67, EditActivity.borderRecyclerView.getAdapter().getItemCount());
            tile(EditActivity.borderRecyclerView, 2).performClick();
            waitFor(() -> activity.borderImage.getDrawable() != null);
        } finally {
            ResourceCatalog.overlayUrls = overlays;
            ResourceCatalog.gradientUrls = gradients;
            ResourceCatalog.borderUrls = borders;
            server.stop(0);
        }
    }

    @Test
    public void panelFlagsKeepAtMostOnePanelOpen() {
        activity.EditOverlay4(null);
        assertFalse(EditActivity.overlayHidden);
        activity.EditGradiant4(null);
        assertTrue(EditActivity.overlayHidden);
        assertFalse(EditActivity.gradientHidden);
        assertEquals(View.VISIBLE, EditActivity.overlayLayout.getVisibility());
        activity.EditBoder4(null);
        assertTrue(EditActivity.gradientHidden);
        assertFalse(EditActivity.borderHidden);
        activity.EditBoder4(null);
        assertTrue(EditActivity.borderHidden);
        assertEquals(View.GONE, EditActivity.borderRecyclerView.getVisibility());
    }

    @Test
    public void textFragmentAddsAStickerWithTheChosenTextFontColoursAndShadow() {
        activity.EditText4(null);
        idle();
        assertTrue(EditActivity.fragmentLayout.isClickable());
        FontPickerFragment text = (FontPickerFragment) fragment();
        text.editText.setText("Hello");
        assertEquals(55, text.fontRecyclerView.getAdapter().getItemCount());
        FontPickerFragment.FontViewHolder font = (FontPickerFragment.FontViewHolder) holder(text.fontRecyclerView, 2);
        font.textView.performClick();
        assertNotNull(text.typeface);
        assertSame(font.typeface, text.fontNameView.getTypeface());
        pick(text.colorButton, 1, 0);
        int below = Color.HSVToColor(new float[]{90, 1, 1});
        pick(text.shadowColorButton, 0, 1);
        text.shadowSeekBar.setProgress(5);
        text.shadowXSeekBar.setProgress(3);
        text.shadowYSeekBar.setProgress(4);

        text.doneButton.performClick();
        idle();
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
        activity.EditText4(null);
        idle();
        ((FontPickerFragment) fragment()).doneButton.performClick();
        idle();
        assertNull(fragment());
        activity.EditText4(null);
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
        activity.EditSymbole4(null);
        idle();
        SymbolFragment symbols = (SymbolFragment) fragment();
        assertEquals(83, symbols.recyclerView.getAdapter().getItemCount());
        symbols.moreLayout.performClick();
        assertEquals("You don't have Internet connection", ShadowToast.getTextOfLatestToast());
        tile(symbols.recyclerView, 4).performClick();
        idle();
        StickerDrawable sticker = (StickerDrawable) EditActivity.stickerView.stickers.get(0);
        assertTrue(bitmap(sticker.drawable).sameAs(BitmapFactory.decodeResource(activity.getResources(), symbols.stickerResources[4])));
        assertNull(fragment());

        activity.EditSymbole4(null);
        idle();
        ((SymbolFragment) fragment()).cancelLayout.performClick();
        idle();
        assertNull(fragment());
        assertFalse(EditActivity.fragmentLayout.isClickable());
    }

    @Test
    public void symbolFragmentOnlineTabsDownloadTheTappedStickerAndMoreOpensTheStore() throws Exception {
        HttpServer server = serve();
        try {
            activity.EditSymbole4(null);
            idle();
            SymbolFragment symbols = (SymbolFragment) fragment();
            symbols.coupleUrls = urls(server, "c", symbols.coupleUrls.length);
            symbols.heartUrls = urls(server, "h", symbols.heartUrls.length);
            symbols.emojiUrls = urls(server, "e", symbols.emojiUrls.length);
            symbols.featherUrls = urls(server, "f", symbols.featherUrls.length);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(symbols.connected);
            symbols.coupleTab.performClick();
            assertEquals(68, symbols.recyclerView.getAdapter().getItemCount());
            symbols.emojiTab.performClick();
            assertEquals(40, symbols.recyclerView.getAdapter().getItemCount());
            symbols.featherTab.performClick();
            assertEquals(74, symbols.recyclerView.getAdapter().getItemCount());
            symbols.moreLayout.performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains("store/apps/developer"));

            symbols.heartTab.performClick();
            assertEquals(134, symbols.recyclerView.getAdapter().getItemCount());
            SymbolFragment.SymbolViewHolder row = (SymbolFragment.SymbolViewHolder) holder(symbols.recyclerView, 1);
            waitFor(() -> row.image.getDrawable() != null && row.spinner.getVisibility() == View.GONE);
            row.image.performClick();
            waitFor(() -> fragment() == null);
            StickerDrawable sticker = (StickerDrawable) EditActivity.stickerView.stickers.get(0);
            assertEquals(Color.BLUE, bitmap(sticker.drawable).getPixel(5, 5));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void stickerViewDragsAndItsIconsResizeFlipSetOpacityAndDelete() {
        StickerView view = EditActivity.stickerView;
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(60, 40);
        StickerDrawable sticker = new StickerDrawable(shape);
        view.addSticker(sticker);
        float[] c = corners(sticker);
        float cx = (c[0] + c[6]) / 2, cy = (c[1] + c[7]) / 2, width = c[2] - c[0];
        drag(view, cx, cy, cx + 30, cy + 20);
        c = corners(sticker);
        assertEquals(cx + 30, (c[0] + c[6]) / 2, 0.5);
        assertEquals(cy + 20, (c[1] + c[7]) / 2, 0.5);
        cx += 30;
        cy += 20;

        drag(view, c[6], c[7], cx + 2 * (c[6] - cx), cy + 2 * (c[7] - cy));
        c = corners(sticker);
        assertEquals(2 * width, c[2] - c[0], 1);

        drag(view, c[2], c[3], c[2], c[3]);
        assertTrue(sticker.flippedHorizontally);
        assertTrue(sticker.getMatrixValue(sticker.matrix, 0) < 0);

        int shown = EditActivity.symbolSeekBar.getVisibility();
        c = corners(sticker);
        drag(view, c[4], c[5], c[4], c[5]);
        assertNotEquals(shown, EditActivity.symbolSeekBar.getVisibility());
        EditActivity.symbolSeekBar.setProgress(100);
        assertEquals(100, shape.getAlpha());

        c = corners(sticker);
        drag(view, c[0], c[1], c[0], c[1]);
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void saveAsksForStorageThenWritesAPngAndOpensTheFinalScreen() throws Exception {
        activity.EditSave4(null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(7, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request
        }
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(FinalActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(EditActivity.stickerView.isLocked());

        File saved = new File(ResourceCatalog.selectedName);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer"), saved.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap picture = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(saved.toPath())), null, options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(EditActivity.saveLayout.getWidth(), picture.getWidth());
        assertEquals(PICTURE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void backAsksSaveYesOrNo() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_save_dialog_save).performClick();
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        dialog.findViewById(R.id.back_save_dialog_yes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.back_save_dialog_no).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Opens the picker behind button, touches the wheel's edge in direction (dx, dy) and presses OK. */
    void pick(View button, int dx, int dy) {
        button.performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ColorWheelView wheel = find(picker.getWindow().getDecorView(), ColorWheelView.class);
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f - 1;
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f + dx * r, wheel.getHeight() / 2f + dy * r);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.edit_filter_fragment4);
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    static View tile(RecyclerView list, int position) {
        return holder(list, position).itemView.findViewById(R.id.frame_image);
    }

    static float[] corners(TransformableBounds sticker) {
        float[] local = new float[8], mapped = new float[8];
        sticker.getCorners(local);
        sticker.matrix.mapPoints(mapped, local);
        return mapped;
    }

    static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    void assertImage(int resId, ImageView view) {
        assertTrue(bitmap(view.getDrawable()).sameAs(BitmapFactory.decodeResource(activity.getResources(), resId)));
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A server on 127.0.0.1 that answers every path with a blue PNG. */
    static HttpServer serve() throws Exception {
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // not image/*: URL.getContent() would hand back an AWT image producer on this host
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String[] urls(HttpServer server, String name, int count) {
        String[] urls = new String[count];
        for (int i = 0; i < count; i++) {
            urls[i] = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + i + ".png";
        }
        return urls;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
