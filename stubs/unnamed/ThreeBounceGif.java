// Stand-in for the SpinKit library's ThreeBounce spinner (not served by any registry): three dots
// in a row that grow and shrink one after another.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ThreeBounceGif extends ContainerDrawable {

    @Override
    public AnimatedShape[] createDotDrawables() {
        Dot[] dots = new Dot[3];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new Dot();
            dots[i].delay = i * 160;
        }
        return dots;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect content = getContentBounds(bounds);
        int size = content.width() / 3;
        for (int i = 0; i < getChildCount(); i++) {
            int left = content.left + i * size;
            getChild(i).setDrawBounds(left, content.centerY() - size / 2, left + size, content.centerY() + size / 2);
        }
    }

    public static class Dot extends AnimatedShape {
        @Override
        public void drawShape(Canvas canvas, Rect bounds, Paint paint) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 3f, paint);
        }

        @Override
        public ValueAnimator createAnimator() {
            float[] keyframes = {0, 0.4f, 0.8f, 1f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.values(keyframes, SCALE, new Float[]{0f, 1f, 0f, 0f});
            builder.duration = 1400L;
            builder.interpolate(keyframes);
            return builder.build();
        }
    }
}
