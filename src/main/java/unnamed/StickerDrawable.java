/*
 * Drawing maps the drawable's own box, from 0,0 to its width and height, through the inherited
 * matrix. Moving, scaling and flipping a sticker therefore only change that matrix, never the
 * drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** An image sticker: the drawable at its intrinsic size, placed by matrix. */
public class StickerDrawable extends TransformableBounds {
    public Drawable drawable;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from affecting whatever is drawn on the
        // canvas afterwards.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are set on every draw from getWidth and getHeight, so the drawn box and the box
        // the sticker view measures always agree; a 60x40 GradientDrawable draws at 60x40 before
        // the matrix.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** Sets the opacity, 0 to 255. */
    @Override
    public TransformableBounds setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }
}
