/*
 * Checks StickerDrawable.containsPoint under rotation and flips, with Robolectric supplying
 * working Matrix and GradientDrawable classes. Each test changes the sticker's public matrix
 * directly. The at helper maps a point given in the sticker's own 100x50 frame through that
 * matrix, so points can be written in sticker coordinates.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticker hit test: a 100x50 sticker placed at (100, 100). */
@RunWith(RobolectricTestRunner.class)
public class TransformableBoundsTest {

    @Test
    public void hitTestUndoesTheRotation() {
        StickerDrawable sticker = sticker();
        // (150, 125) is the sticker's centre, 100 + 50 and 100 + 25, so the rotation leaves the
        // centre in place.
        sticker.matrix.postRotate(30, 150, 125);
        assertTrue(sticker.containsPoint(at(sticker, 50, 25)));
        assertTrue(sticker.containsPoint(at(sticker, 97, 3)));
        // above the top edge, though inside the rotated sticker's axis-aligned box
        assertFalse(sticker.containsPoint(at(sticker, 50, -15)));
    }

    @Test
    public void hitTestFollowsFlips() {
        StickerDrawable sticker = sticker();
        // Mirroring about the local centre (50, 25) keeps the footprint at x 100 to 200 and y 100
        // to 150, so x 203 lies 3 past the right edge.
        sticker.matrix.preScale(-1, 1, 50, 25);
        sticker.flippedHorizontally = true;
        assertTrue(sticker.containsPoint(new float[]{103, 103}));
        assertTrue(sticker.containsPoint(new float[]{197, 147}));
        assertFalse(sticker.containsPoint(new float[]{203, 125}));
        sticker.matrix.preScale(1, -1, 50, 25);
        sticker.flippedVertically = true;
        assertTrue(sticker.containsPoint(new float[]{103, 147}));
        assertFalse(sticker.containsPoint(new float[]{150, 153}));
        sticker.matrix.postRotate(30, 150, 125);
        assertTrue(sticker.containsPoint(new float[]{150, 125}));
        // x 230 is 80 from the centre; undoing the 30 degree turn puts about 69 of that along the
        // 100-wide axis, beyond its half-width of 50.
        assertFalse(sticker.containsPoint(new float[]{230, 125}));
    }

    static StickerDrawable sticker() {
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(100, 50);
        StickerDrawable sticker = new StickerDrawable(shape);
        sticker.matrix.setTranslate(100, 100);
        return sticker;
    }

    static float[] at(TransformableBounds sticker, float x, float y) {
        float[] point = new float[2];
        sticker.matrix.mapPoints(point, new float[]{x, y});
        return point;
    }
}
