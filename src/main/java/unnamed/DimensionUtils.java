/*
 * Static helpers for sizes, bitmaps and argument checks. decodeBitmap reads the file twice, first
 * for its dimensions only and then for pixels at a chosen sample size. The fit helpers scale a
 * bitmap into a box, and immediateFuture returns a PendingResult that is already complete.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public final class DimensionUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        // The smaller ratio wins so both sides fit: 4000x3000 into 1000x1000 gives 0.25, so
        // 1000x750. The max(1, ...) keeps very thin results at least one pixel wide.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) throws IOException {
        return fitBitmap(bitmap, width, height);
    }

    /** Decodes the file, subsampled by powers of two while its larger side stays at least size. */
    public static Bitmap decodeBitmap(String path, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles while the next halving would still be at least size: a 4000 px side with size
        // 1000 goes 1, 2, 4 and stops at 4000 / 8 = 500, so it decodes at 1000 px.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // A new stream is opened because the bounds pass has already read the first one.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static PendingResult immediateFuture(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
