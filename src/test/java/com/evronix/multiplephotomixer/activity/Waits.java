/*
 * The helpers drive Robolectric's main looper and simulate input on views directly. idle runs only
 * what is already due, while until also sleeps in real time and moves the looper clock, which
 * gives work on other threads time to post back. Views are found by a depth-first search of the
 * window. Touches are MotionEvents timed at 0 and dispatched straight to the view. pick and crop
 * are used in that order: pick answers the gallery request and returns the crop intent, and crop
 * runs UCropActivity on it and returns the result to the host. serve and urls together give tests
 * an image download list that never leaves 127.0.0.1.
 */
package com.evronix.multiplephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronix.multiplephotomixer.R;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import unnamed.ColorWheelView;

/** What the screen tests share: waiting for background work, taps and touches, pictures, pick and crop, a local server. */
public final class Waits {

    /** Robolectric's own shadow answers a blank 100x100 bitmap for any Uri; this one decodes it. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed after decoding; BitmapFactory returns null for data it cannot
            // decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Polls until done, sleeping a little and running the main looper; its clock moves too, for delayed messages (Picasso batches). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The 60-second limit is measured in real time, not looper time, so a stuck condition
        // fails the test with "timed out".
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // The real sleep lets other threads finish; the 10 ms idleFor then runs their posted
            // callbacks and any delayed messages that have come due.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void idle() {
        // Runs only tasks already due, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with this label on the activity's screen. */
    static void tap(Activity activity, String label) {
        // Picks the first clickable TextView in depth-first order whose text equals label;
        // contentEquals also matches styled text. An unknown label makes find return null, so
        // performClick throws.
        find(activity.getWindow().getDecorView(), v -> v.hasOnClickListeners() && v instanceof TextView
                && label.contentEquals(((TextView) v).getText())).performClick();
    }

    static View find(View root, Predicate<View> match) {
        // The root is tested before its children, so a matching parent wins over a matching
        // descendant.
        if (match.test(root)) {
            return root;
        }
        // The instanceof check in the loop condition lets leaf views skip the loop and return
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A drag is a single move, so the view sees one jump from (x, y) to (toX, toY).
     */
    static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Opens the picker behind button, touches the wheel's edge in direction (dx, dy) and presses OK. */
    static void pickColour(View button, int dx, int dy) {
        button.performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View wheel = find(picker.getWindow().getDecorView(), ColorWheelView.class::isInstance);
        // One pixel inside the radius keeps the touch on the wheel; for a 300x300 wheel, r is 149,
        // so dx 1 touches (299, 150).
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f - 1;
        // Only ACTION_UP is sent; the assertions rely on the wheel taking its pick from it alone.
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f + dx * r, wheel.getHeight() / 2f + dy * r);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        idle();
        // Measuring and laying out at the list's current size applies the scroll and binds the
        // holder at once, without waiting for a frame; a position that is not laid out gives null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    static View tile(RecyclerView list, int position) {
        // The tile is the frame_image view inside the item.
        return holder(list, position).itemView.findViewById(R.id.frame_image);
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static Bitmap bitmap(Drawable drawable) {
        // Works only for a BitmapDrawable; a ColorDrawable fails the cast, which is why tests
        // check for it before calling this.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    static File png(File file, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect and the pixels read back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The app's folder in DCIM, where it saves and its album reads. */
    static File album() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Multiple Photo Mixer");
    }

    static File saved(String name, int width, int height) throws IOException {
        // Creates the album folder if needed and writes a PNG of the given size filled with colour
        // 0.
        album().mkdirs();
        return png(new File(album(), name), solid(width, height, 0));
    }

    /** Answers the pick that host started with the file; returns the crop request it starts next. */
    static Intent pick(Activity host, File picked) {
        // The host must have started ACTION_PICK; it is answered with the file's Uri, and the next
        // start for result must be the crop with UCrop.REQUEST_CROP.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        return crop.intent;
    }

    /** Runs the crop screen on the request and hands its answer back to host. */
    static Intent crop(Activity host, Intent request) {
        // setup runs the crop screen on the request; whatever result code and intent it sets are
        // passed back to the host unchanged, and idle lets the host handle them.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(host).receiveResult(request, shadowOf(crop).getResultCode(), result);
        idle();
        return result;
    }

    /** A server on 127.0.0.1 that answers every path with a blue 40x40 PNG. */
    static HttpServer serve() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is encoded once, here, and the same bytes are sent on every request.
        solid(40, 40, 0xFF0000FF).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which urls reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // not image/*: URL.getContent() would hand back an AWT image producer on this host
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // The declared length is exactly the PNG size, so the body is complete when the
            // exchange closes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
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
}
