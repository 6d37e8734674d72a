// Stand-in for the SpinKit library's SpriteContainer (not served by any registry): draws its child
// shapes, lets subclasses place them, and starts/stops every child's animator.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class ContainerDrawable extends Drawable implements Animatable, Drawable.Callback {

    public AnimatedShape[] children;

    public ContainerDrawable() {
        children = createDotDrawables();
        for (AnimatedShape child : children) {
            child.setCallback(this);
        }
    }

    public abstract AnimatedShape[] createDotDrawables();

    // The largest square centred in the bounds.
    public Rect getContentBounds(Rect bounds) {
        int half = Math.min(bounds.width(), bounds.height()) / 2;
        return new Rect(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half, bounds.centerY() + half);
    }

    public int getChildCount() {
        return children.length;
    }

    public AnimatedShape getChild(int index) {
        return children[index];
    }

    @Override
    public void draw(Canvas canvas) {
        for (AnimatedShape child : children) {
            child.draw(canvas);
        }
    }

    @Override
    public void start() {
        for (AnimatedShape child : children) {
            if (child.animator == null) {
                child.animator = child.createAnimator();
            }
            child.animator.start();
        }
    }

    @Override
    public void stop() {
        for (AnimatedShape child : children) {
            if (child.animator != null) {
                child.animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Only the first child's animator is checked, whereas SpinKit's container reports running
        // when any child sprite's animator runs.
        return children.length > 0 && children[0].animator != null && children[0].animator.isStarted();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void setAlpha(int alpha) {
        for (AnimatedShape child : children) {
            child.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (AnimatedShape child : children) {
            child.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
