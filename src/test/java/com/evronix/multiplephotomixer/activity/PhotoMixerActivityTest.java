package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evronix.multiplephotomixer.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ColorWheelView;
import unnamed.EditableImageView;
import unnamed.ResourceCatalog;

/** The mixer screen as the home screen hands it over: PhotoMixerActivity.workingBitmap holds the photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMixerActivityTest {
    PhotoMixerActivity activity;
    RelativeLayout layer;

    @Before
    public void open() throws Exception {
        PhotoMixerActivity.currentImageView = null;
        PhotoMixerActivity.workingBitmap = solid(200, 150, Color.rgb(200, 40, 40));
        activity = Robolectric.buildActivity(PhotoMixerActivity.class).setup().get();
        waitFor(() -> activity.frameImageLayout.getChildCount() == 1);
        layer = (RelativeLayout) activity.frameImageLayout.getChildAt(0);
    }

    @Test
    public void opensWithDefaultBackgroundAndFeatheredHalfOpaqueLayerThatDrags() {
        Bitmap background = ((BitmapDrawable) activity.imageContainer.getBackground()).getBitmap();
        assertEquals(activity.doneLayout.getLayoutParams().width, background.getWidth());
        assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility());
        EditableImageView feathered = (EditableImageView) layer.getChildAt(1);
        assertEquals(125, feathered.getImageAlpha());
        Bitmap shown = bitmapOf(feathered);
        assertTrue(Color.alpha(shown.getPixel(0, 0)) < 10);
        assertEquals(Color.rgb(200, 40, 40), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        float x = layer.getX(), y = layer.getY();
        touch(layer, MotionEvent.ACTION_DOWN, 50, 50);
        touch(layer, MotionEvent.ACTION_MOVE, 80, 70);
        touch(layer, MotionEvent.ACTION_UP, 80, 70);
        assertEquals(x + 30, layer.getX(), 0.01);
        assertEquals(y + 20, layer.getY(), 0.01);
        assertSame(feathered, PhotoMixerActivity.currentImageView);
        assertSame(bitmapOf(layer.getChildAt(0)), PhotoMixerActivity.originalBitmap);
    }

    @Test
    public void offlineFrameListHasTwelveTiles() {
        for (NetworkInfo network : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        activity.PhotoMixerFrame3(null);
        idle();
        assertEquals(View.VISIBLE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        assertEquals(12, PhotoMixerActivity.frameRecyclerView.getAdapter().getItemCount());

        // 0: the colour picker; a pick on the wheel paints the background
        tile(0).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View wheel = find(picker.getWindow().getDecorView(), ColorWheelView.class);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, ((ColorDrawable) activity.imageContainer.getBackground()).getColor());

        // 1: the gallery, for a new background
        tile(1).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(1, activity.pendingAction);

        // 2-10: a bundled background
        tile(10).performClick();
        Bitmap shown = ((BitmapDrawable) activity.imageContainer.getBackground()).getBitmap();
        Bitmap bundled = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.backgrpund9);
        assertEquals(bundled.getPixel(bundled.getWidth() / 2, bundled.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(shown.getWidth(), activity.doneLayout.getLayoutParams().width);

        tile(11).performClick();
        assertEquals("Internet Connection Fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineFrameListLoadsTheUrlTilesAndATileDownloadsItsBackground() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(60, 40, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // not image/*: the JVM host would hand URL.getContent() an AWT image producer for it
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String[] urls = ResourceCatalog.backgroundUrls;
        try {
            ResourceCatalog.backgroundUrls = new String[82];
            for (int i = 0; i < 82; i++) {
                ResourceCatalog.backgroundUrls[i] = "http://127.0.0.1:" + server.getAddress().getPort() + "/bg" + i;
            }
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(activity.networkConnected);
            activity.PhotoMixerFrame3(null);
            idle();
            assertEquals(82, PhotoMixerActivity.frameRecyclerView.getAdapter().getItemCount());
            PhotoMixerActivity.FrameViewHolder first = holder(0);
            waitFor(() -> first.frameSpinner.getVisibility() == View.GONE);
            Bitmap tileImage = ((BitmapDrawable) first.frameImageView.getDrawable()).getBitmap();
            assertEquals(Color.BLUE, tileImage.getPixel(30, 20));

            tile(5).performClick();
            waitFor(() -> activity.loadProgressBar.getVisibility() == View.GONE
                    && activity.imageContainer.getBackground() instanceof BitmapDrawable
                    && ((BitmapDrawable) activity.imageContainer.getBackground()).getBitmap().getPixel(5, 5) == Color.BLUE);
            assertEquals(activity.imageContainer.getLayoutParams().width, activity.doneLayout.getLayoutParams().width);
        } finally {
            ResourceCatalog.backgroundUrls = urls;
            server.stop(0);
        }
    }

    @Test
    public void adjustSlidersChangeTheCurrentLayerAndNeedOne() {
        activity.PhotoMixerAdjust3(null);
        assertEquals(activity.getString(R.string.select), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, PhotoMixerActivity.adjustLayout.getVisibility());

        select();
        activity.PhotoMixerAdjust3(null);
        assertEquals(View.VISIBLE, PhotoMixerActivity.adjustLayout.getVisibility());
        EditableImageView view = PhotoMixerActivity.currentImageView;
        // the opacity bar is inverted: progress 55 of 255 leaves 200
        PhotoMixerActivity.opacitySeekBar.setProgress(55);
        assertEquals(200, view.getImageAlpha());

        int y = bitmapOf(view).getHeight() / 2;
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) < 60);
        // progress 0 is clamped to a radius of 1: the edge comes back almost whole
        PhotoMixerActivity.sideBlurSeekBar.setProgress(0);
        assertEquals("1", view.getContentDescription());
        assertEquals(1, activity.sideBlurRadius);
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) > 200);
        PhotoMixerActivity.sideBlurSeekBar.setProgress(30);
        assertEquals("30", view.getContentDescription());
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) < 60);
    }

    @Test
    public void eraserTogglesItsPanelAndErasesTheActiveLayerUndoRedo() {
        select();
        EditableImageView view = PhotoMixerActivity.currentImageView;
        activity.PhotoMixerEraser3(null);
        assertEquals(View.VISIBLE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertFalse(PhotoMixerActivity.eraserReady);
        PhotoMixerActivity.clearSeekBar.setProgress(20);

        float x = layer.getX();
        stroke(60, 60, 120);
        assertEquals(x, layer.getX(), 0.01);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 60)));
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 68)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 75)) > 0);
        activity.PhotoMixerUndo3(null);
        assertTrue(Color.alpha(drawn(view).getPixel(90, 60)) > 0);
        activity.PhotoMixerRedo3(null);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 60)));

        activity.PhotoMixerEraser3(null);
        assertEquals(View.GONE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertTrue(PhotoMixerActivity.eraserReady);
        // inactive again: a touch drags instead of erasing
        touch(layer, MotionEvent.ACTION_DOWN, 90, 100);
        touch(layer, MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(x + 10, layer.getX(), 0.01);
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
    }

    @Test
    public void undoAndRedoStepThroughStrokesInOrder() {
        select();
        EditableImageView view = PhotoMixerActivity.currentImageView;
        activity.PhotoMixerEraser3(null);
        PhotoMixerActivity.clearSeekBar.setProgress(10);
        stroke(60, 50, 120);
        stroke(60, 100, 120);
        activity.PhotoMixerUndo3(null);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 50)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        activity.PhotoMixerUndo3(null);
        activity.PhotoMixerUndo3(null);
        assertTrue(Color.alpha(drawn(view).getPixel(90, 50)) > 0);
        activity.PhotoMixerRedo3(null);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 50)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        // a new stroke drops what was undone
        stroke(60, 130, 120);
        activity.PhotoMixerRedo3(null);
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 130)));
    }

    @Test
    public void panelsCloseEachOtherAndTheirFlagsFollow() {
        assertTrue(PhotoMixerActivity.frameListVisible && PhotoMixerActivity.adjustPanelVisible && PhotoMixerActivity.eraserReady);
        select();
        activity.PhotoMixerAdjust3(null);
        activity.PhotoMixerEraser3(null);
        assertEquals(View.GONE, PhotoMixerActivity.adjustLayout.getVisibility());
        assertEquals(View.VISIBLE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertTrue(PhotoMixerActivity.adjustPanelVisible);
        assertTrue(PhotoMixerActivity.currentImageView.active);
        activity.PhotoMixerFrame3(null);
        assertEquals(View.VISIBLE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        assertEquals(View.GONE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertFalse(PhotoMixerActivity.frameListVisible);
        assertTrue(PhotoMixerActivity.eraserReady);
        assertFalse(PhotoMixerActivity.currentImageView.active);
        activity.PhotoMixerFrame3(null);
        assertEquals(View.GONE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        assertTrue(PhotoMixerActivity.frameListVisible);
    }

    @Test
    public void deleteRemovesTheCurrentLayerOrAsksForOne() {
        activity.PhotoMixerDelete3(null);
        assertEquals(activity.getString(R.string.select), ShadowToast.getTextOfLatestToast());
        assertEquals(2, layer.getChildCount());

        select();
        activity.PhotoMixerDelete3(null);
        assertEquals(0, layer.getChildCount());
        assertNull(PhotoMixerActivity.currentImageView);
    }

    @Test
    public void doneSnapshotsTheComposedPictureForTheEditScreen() throws Exception {
        ResourceCatalog.sourceBitmap = null;
        Bitmap background = ((BitmapDrawable) activity.imageContainer.getBackground()).getBitmap();
        activity.PhotoMixerDone3(null);
        waitFor(() -> ResourceCatalog.sourceBitmap != null);
        Bitmap picture = ResourceCatalog.sourceBitmap;
        assertEquals(activity.doneLayout.getWidth(), picture.getWidth());
        assertEquals(activity.doneLayout.getHeight(), picture.getHeight());
        View photo = layer.getChildAt(1);
        int cx = (int) (layer.getX() + photo.getWidth() / 2), cy = (int) (layer.getY() + photo.getHeight() / 2);
        assertNotEquals(background.getPixel(cx, cy), picture.getPixel(cx, cy));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsHome() {
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    void select() {
        touch(layer, MotionEvent.ACTION_DOWN, 50, 50);
        touch(layer, MotionEvent.ACTION_UP, 50, 50);
        assertNotNull(PhotoMixerActivity.currentImageView);
    }

    void stroke(float fromX, float y, float toX) {
        touch(layer, MotionEvent.ACTION_DOWN, fromX, y);
        touch(layer, MotionEvent.ACTION_MOVE, toX, y);
        touch(layer, MotionEvent.ACTION_UP, toX, y);
    }

    View tile(int position) {
        return holder(position).frameImageView;
    }

    PhotoMixerActivity.FrameViewHolder holder(int position) {
        PhotoMixerActivity.frameRecyclerView.scrollToPosition(position);
        idle();
        return (PhotoMixerActivity.FrameViewHolder) PhotoMixerActivity.frameRecyclerView.findViewHolderForAdapterPosition(position);
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static Bitmap bitmapOf(View imageView) {
        return ((BitmapDrawable) ((EditableImageView) imageView).getDrawable()).getBitmap();
    }

    static Bitmap drawn(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // the clock moves too, for delayed messages on background loopers (Picasso batches)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
