/*
 * Robolectric tests of the mixer screen, PhotoMixerActivity, whose state is largely static: the
 * photo arrives in workingBitmap, the selection lives in currentImageView, and the panels, seek
 * bars and frame list are static fields. open() supplies a 200x150 red photo, clears the selection
 * and waits until frameImageLayout holds its single layer. In that layer, child 0 is a hidden view
 * holding originalBitmap and child 1 is the feathered EditableImageView. Toolbar buttons are
 * pressed by their label through Waits.tap, and frame tiles are reached through Waits.tile. The
 * DecodingMedia shadow makes gallery picks decode to their real pixels.
 */
package com.evronix.multiplephotomixer.activity;

import static com.evronix.multiplephotomixer.activity.Waits.bitmap;
import static com.evronix.multiplephotomixer.activity.Waits.drag;
import static com.evronix.multiplephotomixer.activity.Waits.idle;
import static com.evronix.multiplephotomixer.activity.Waits.solid;
import static com.evronix.multiplephotomixer.activity.Waits.tap;
import static com.evronix.multiplephotomixer.activity.Waits.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evronix.multiplephotomixer.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.EditableImageView;
import unnamed.ResourceCatalog;

/** The mixer screen as the home screen hands it over: PhotoMixerActivity.workingBitmap holds the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Waits.DecodingMedia.class)
public class PhotoMixerActivityTest {
    PhotoMixerActivity activity;
    RelativeLayout layer;

    @Before
    public void open() throws Exception {
        // Cleared because a selection left over from an earlier test would otherwise count as
        // selected here.
        PhotoMixerActivity.currentImageView = null;
        PhotoMixerActivity.workingBitmap = solid(200, 150, Color.rgb(200, 40, 40));
        activity = Robolectric.buildActivity(PhotoMixerActivity.class).setup().get();
        // The layer is added asynchronously after setup, so the test polls for it rather than
        // reading it at once.
        Waits.until(() -> activity.frameImageLayout.getChildCount() == 1);
        layer = (RelativeLayout) activity.frameImageLayout.getChildAt(0);
    }

    @Test
    public void opensWithDefaultBackgroundAndFeatheredHalfOpaqueLayerThatDrags() {
        Bitmap background = bitmap(activity.imageContainer.getBackground());
        // The default background bitmap is exactly as wide as doneLayout.
        assertEquals(activity.doneLayout.getLayoutParams().width, background.getWidth());
        assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility());
        EditableImageView feathered = (EditableImageView) layer.getChildAt(1);
        // The layer shows at image alpha 125 out of 255.
        assertEquals(125, feathered.getImageAlpha());
        Bitmap shown = bitmapOf(feathered);
        // Feathering fades the corner to almost nothing, while the centre keeps the photo's exact
        // red.
        assertTrue(Color.alpha(shown.getPixel(0, 0)) < 10);
        assertEquals(Color.rgb(200, 40, 40), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        float x = layer.getX(), y = layer.getY();
        // Dragging from (50, 50) to (80, 70) moves the layer by (30, 20) and, as a side effect,
        // selects its photo.
        drag(layer, 50, 50, 80, 70);
        assertEquals(x + 30, layer.getX(), 0.01);
        assertEquals(y + 20, layer.getY(), 0.01);
        assertSame(feathered, PhotoMixerActivity.currentImageView);
        // The hidden child holds the very bitmap published as originalBitmap.
        assertSame(bitmapOf(layer.getChildAt(0)), PhotoMixerActivity.originalBitmap);
    }

    @Test
    public void offlineFrameListHasTwelveTiles() throws Exception {
        // Marks every network as disconnected and broadcasts the change, so the activity is
        // offline before the frame list is built.
        for (NetworkInfo network : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        tap(activity, "Frame");
        idle();
        assertEquals(View.VISIBLE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        // The offline list has 12 tiles: 0 is the colour picker, 1 the gallery, 2 to 10 the
        // bundled backgrounds, and 11 needs the network.
        assertEquals(12, PhotoMixerActivity.frameRecyclerView.getAdapter().getItemCount());

        // 0: the colour picker; a pick on the wheel paints the background
        Waits.pickColour(tile(0), 1, 0);
        assertEquals(Color.RED, ((ColorDrawable) activity.imageContainer.getBackground()).getColor());

        // 1: the gallery; the cropped pick becomes the background
        tile(1).performClick();
        // pendingAction holds 1 while the gallery pick is outstanding.
        assertEquals(1, activity.pendingAction);
        // A 60x40 grey picture is picked and then cropped; Waits.pick returns the crop request,
        // and Waits.crop runs it and hands back the result.
        File picked = Waits.png(new File(activity.getFilesDir(), "bg.png"), solid(60, 40, Color.GRAY));
        Waits.crop(activity, Waits.pick(activity, picked));
        Bitmap shown = bitmap(activity.imageContainer.getBackground());
        assertEquals(Color.GRAY, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The background keeps the 60x40 aspect to within a pixel; for example, a width of 300
        // needs a height of 200.
        assertEquals(shown.getWidth() * 2 / 3f, shown.getHeight(), 1f);
        assertEquals(shown.getWidth(), activity.doneLayout.getLayoutParams().width);

        // 2-10: a bundled background
        tile(10).performClick();
        shown = bitmap(activity.imageContainer.getBackground());
        Bitmap bundled = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.backgrpund9);
        assertEquals(bundled.getPixel(bundled.getWidth() / 2, bundled.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(shown.getWidth(), activity.doneLayout.getLayoutParams().width);

        tile(11).performClick();
        // While offline, tile 11 only shows a toast.
        assertEquals("Internet Connection Fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineFrameListLoadsTheUrlTilesAndATileDownloadsItsBackground() throws Exception {
        HttpServer server = Waits.serve();
        // backgroundUrls is static, so it is saved here and restored in finally, along with
        // stopping the server.
        String[] urls = ResourceCatalog.backgroundUrls;
        try {
            // 82 local URLs, bg0.png to bg81.png, all answered with the same blue 40x40 PNG.
            ResourceCatalog.backgroundUrls = Waits.urls(server, "bg", 82);
            // The default shadow networks are connected, so this broadcast alone sets
            // networkConnected.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertTrue(activity.networkConnected);
            tap(activity, "Frame");
            idle();
            // Online, the list has one tile per URL.
            assertEquals(82, PhotoMixerActivity.frameRecyclerView.getAdapter().getItemCount());
            PhotoMixerActivity.FrameViewHolder first = (PhotoMixerActivity.FrameViewHolder) Waits.holder(PhotoMixerActivity.frameRecyclerView, 0);
            // Tiles load asynchronously; once the spinner is gone, the tile shows the server's
            // blue image.
            Waits.until(() -> first.frameSpinner.getVisibility() == View.GONE);
            assertEquals(Color.BLUE, bitmap(first.frameImageView.getDrawable()).getPixel(30, 20));

            tile(5).performClick();
            // The download ends with the progress bar gone and a blue bitmap background in place
            // of the colour one.
            Waits.until(() -> activity.loadProgressBar.getVisibility() == View.GONE
                    && !(activity.imageContainer.getBackground() instanceof ColorDrawable)
                    && bitmap(activity.imageContainer.getBackground()).getPixel(5, 5) == Color.BLUE);
            // doneLayout's width follows the new background's width.
            assertEquals(activity.imageContainer.getLayoutParams().width, activity.doneLayout.getLayoutParams().width);
        } finally {
            ResourceCatalog.backgroundUrls = urls;
            server.stop(0);
        }
    }

    @Test
    public void adjustSlidersChangeTheCurrentLayerAndNeedOne() {
        tap(activity, "Adjust");
        // Without a selection, Adjust only asks for one and leaves the panel hidden.
        assertEquals(activity.getString(R.string.select), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, PhotoMixerActivity.adjustLayout.getVisibility());

        select();
        tap(activity, "Adjust");
        assertEquals(View.VISIBLE, PhotoMixerActivity.adjustLayout.getVisibility());
        EditableImageView view = PhotoMixerActivity.currentImageView;
        // the opacity bar is inverted: progress 55 of 255 leaves 200
        PhotoMixerActivity.opacitySeekBar.setProgress(55);
        assertEquals(200, view.getImageAlpha());

        int y = bitmapOf(view).getHeight() / 2;
        // With the default feathering, the edge at x 4, halfway down, is mostly transparent.
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) < 60);
        // progress 0 is clamped to a radius of 1: the edge comes back almost whole
        PhotoMixerActivity.sideBlurSeekBar.setProgress(0);
        // The view's content description records the radius as text.
        assertEquals("1", view.getContentDescription());
        assertEquals(1, activity.sideBlurRadius);
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) > 200);
        // Raising the radius to 30 fades the edge again.
        PhotoMixerActivity.sideBlurSeekBar.setProgress(30);
        assertEquals("30", view.getContentDescription());
        assertTrue(Color.alpha(bitmapOf(view).getPixel(4, y)) < 60);
    }

    @Test
    public void eraserTogglesItsPanelAndErasesTheActiveLayer() {
        select();
        EditableImageView view = PhotoMixerActivity.currentImageView;
        tap(activity, "Eraser");
        assertEquals(View.VISIBLE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertFalse(PhotoMixerActivity.eraserPanelClosed);
        // With progress 20, a stroke along y 60 erases up to y 68 but not y 75.
        PhotoMixerActivity.clearSeekBar.setProgress(20);

        float x = layer.getX();
        drag(layer, 60, 60, 120, 60);
        // While the eraser is active, a drag erases instead of moving the layer.
        assertEquals(x, layer.getX(), 0.01);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 60)));
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 68)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 75)) > 0);

        tap(activity, "Eraser");
        assertEquals(View.GONE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertTrue(PhotoMixerActivity.eraserPanelClosed);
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
        tap(activity, "Eraser");
        PhotoMixerActivity.clearSeekBar.setProgress(10);
        // Two strokes, at y 50 and y 100, each become one undo step.
        drag(layer, 60, 50, 120, 50);
        drag(layer, 60, 100, 120, 100);
        // The first undo removes the later stroke at y 100.
        tap(activity, "Undo");
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 50)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        tap(activity, "Undo");
        // The third undo finds nothing left to undo and changes nothing.
        tap(activity, "Undo");
        assertTrue(Color.alpha(drawn(view).getPixel(90, 50)) > 0);
        // Redo restores only the stroke at y 50.
        tap(activity, "Redo");
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 50)));
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        // a new stroke drops what was undone
        drag(layer, 60, 130, 120, 130);
        tap(activity, "Redo");
        assertTrue(Color.alpha(drawn(view).getPixel(90, 100)) > 0);
        assertEquals(0, Color.alpha(drawn(view).getPixel(90, 130)));
    }

    @Test
    public void panelsCloseEachOtherAndTheirFlagsFollow() {
        // Every panel starts closed.
        assertTrue(PhotoMixerActivity.frameListClosed && PhotoMixerActivity.adjustPanelClosed && PhotoMixerActivity.eraserPanelClosed);
        select();
        tap(activity, "Adjust");
        // Opening the eraser closes the adjust panel; opening the frame list then closes the
        // eraser and deactivates the selected layer.
        tap(activity, "Eraser");
        assertEquals(View.GONE, PhotoMixerActivity.adjustLayout.getVisibility());
        assertTrue(PhotoMixerActivity.adjustPanelClosed);
        tap(activity, "Frame");
        assertEquals(View.VISIBLE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        assertEquals(View.GONE, PhotoMixerActivity.eraserLayout.getVisibility());
        assertFalse(PhotoMixerActivity.frameListClosed);
        assertTrue(PhotoMixerActivity.eraserPanelClosed);
        assertFalse(PhotoMixerActivity.currentImageView.active);
        // A second tap on Frame hides the list again.
        tap(activity, "Frame");
        assertEquals(View.GONE, PhotoMixerActivity.frameRecyclerView.getVisibility());
        assertTrue(PhotoMixerActivity.frameListClosed);
    }

    @Test
    public void deleteRemovesTheCurrentLayerOrAsksForOne() {
        // Delete with nothing selected only shows a toast, and the layer keeps both children.
        tap(activity, "Delete");
        assertEquals(activity.getString(R.string.select), ShadowToast.getTextOfLatestToast());
        assertEquals(2, layer.getChildCount());

        select();
        tap(activity, "Delete");
        // Deleting the selected layer empties the layer and clears the selection.
        assertEquals(0, layer.getChildCount());
        assertNull(PhotoMixerActivity.currentImageView);
        // with no layer selected, undo and redo ask for one too
        tap(activity, "Undo");
        tap(activity, "Redo");
        // Three toasts in all: Delete, Undo and Redo each ask for a selection.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void cropAndHomeMenuItemsLeaveTheScreenAsItIs() {
        // crops run in their own screen, so there is no crop fragment to act on
        shadowOf(activity).clickMenuItem(R.id.menu_crop);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(activity.isFinishing());
        // Both children of the layer are still there.
        assertEquals(2, layer.getChildCount());
    }

    @Test
    public void doneSnapshotsTheComposedPictureForTheEditScreen() throws Exception {
        // Cleared so the wait below can only end on a fresh snapshot.
        ResourceCatalog.sourceBitmap = null;
        Bitmap background = bitmap(activity.imageContainer.getBackground());
        tap(activity, "Done");
        // Done produces ResourceCatalog.sourceBitmap asynchronously, so the test polls for it.
        Waits.until(() -> ResourceCatalog.sourceBitmap != null);
        Bitmap picture = ResourceCatalog.sourceBitmap;
        // The snapshot is exactly the size of doneLayout.
        assertEquals(activity.doneLayout.getWidth(), picture.getWidth());
        assertEquals(activity.doneLayout.getHeight(), picture.getHeight());
        View photo = layer.getChildAt(1);
        // At the centre of the photo, given in layer position plus half the photo's size, the
        // snapshot must differ from the bare background.
        int cx = (int) (layer.getX() + photo.getWidth() / 2), cy = (int) (layer.getY() + photo.getHeight() / 2);
        assertNotEquals(background.getPixel(cx, cy), picture.getPixel(cx, cy));
        // EditActivity is started asynchronously after the snapshot, so this too is polled.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsHome() {
        activity.onBackPressed();
        // Back starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    void select() {
        // A down and an up at the same point, with no move in between, select the layer's photo.
        touch(layer, MotionEvent.ACTION_DOWN, 50, 50);
        touch(layer, MotionEvent.ACTION_UP, 50, 50);
        assertNotNull(PhotoMixerActivity.currentImageView);
    }

    static View tile(int position) {
        return Waits.tile(PhotoMixerActivity.frameRecyclerView, position);
    }

    /**
     * Assumes the view is an ImageView holding a BitmapDrawable; any other drawable fails the
     * cast.
     */
    static Bitmap bitmapOf(View imageView) {
        return bitmap(((ImageView) imageView).getDrawable());
    }

    static Bitmap drawn(View view) {
        // Renders the view as it paints itself into a new bitmap of its own size, so erasing is
        // checked on the drawn result rather than on its drawable.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }
}
