// Stand-in for the SpinKit library's Sprite (not served by any registry): one shape drawn in its
// bounds, scaled about its centre by the SCALE property that its animator drives.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public abstract class AnimatedShape extends Drawable {

    /**
     * This stub offers only this scale property, unlike SpinKit's Sprite, which also has rotation,
     * translation, per-axis scale and alpha properties.
     */
    public static final Property<AnimatedShape, Float> SCALE = new Property<AnimatedShape, Float>(Float.class, "scale") {
        @Override
        public Float get(AnimatedShape shape) {
            return shape.scale;
        }

        @Override
        public void set(AnimatedShape shape, Float value) {
            shape.scale = value;
            shape.invalidateSelf();
        }
    };

    public float scale = 1f;
    public int delay;
    public ValueAnimator animator;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedShape() {
        paint.setColor(0xffffffff);
    }

    public abstract ValueAnimator createAnimator();

    public abstract void drawShape(Canvas canvas, Rect bounds, Paint paint);

    public void setDrawBounds(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        drawShape(canvas, bounds, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
