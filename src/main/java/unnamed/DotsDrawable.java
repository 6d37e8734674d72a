/*
 * Lays out nine animated square cells as a 3×3 grid that fills the drawable's content bounds, each
 * pulsing its scale after its own delay. createDotDrawables supplies the cells and delays, and
 * onBoundsChange recomputes each cell's rectangle whenever the bounds change.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class DotsDrawable extends ContainerDrawable {

    @Override
    public AnimatedShape[] createDotDrawables() {
        // Delays row by row: the bottom-left cell starts at 0, and each step right or up adds 100,
        // so the pulse sweeps from bottom-left (0) to top-right (400).
        final int delays[] =  new int[]{200, 300, 400, 100, 200, 300, 0, 100, 200};
        final GridCell[] drawables = new GridCell[9];
        for (int i = 0; i < drawables.length; i++) {
            GridCell dot = new GridCell();
            dot.delay = delays[i];
            drawables[i] = dot;
        }
        return drawables;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect contentBounds = getContentBounds(bounds);

        // Each cell gets a third of the content size, truncated. A 100-pixel-wide area gives
        // 33-pixel columns at offsets 0, 33 and 66, leaving one pixel unused.
        int circleWidth = (int) (contentBounds.width() * .33f);
        int circleHeight = (int) (contentBounds.height() * .33f);

        for (int i = 0; i < getChildCount(); i++) {

            // Index i maps to column i % 3 and row i / 3, matching the row-by-row order of delays.
            int col = i % 3;

            int row = i / 3;

            int left = contentBounds.left + col * circleWidth;
            int top = contentBounds.top + row * circleHeight;
            int right = left + circleWidth;
            int bottom = top + circleHeight;
            AnimatedShape dot = getChild(i);
            dot.setDrawBounds(left, top, right, bottom);
        }
    }

    public class GridCell extends BoxShape {
        @Override
        public ValueAnimator createAnimator() {
            // Over each cycle of duration 1300, scale falls from 1 to 0 at 35%, returns to 1 at
            // 70% and holds there to the end.
            final float[] keyframes = {0, 0.35f, 0.7f, 1.0f};

            AnimatorBuilder animationBuilder = new AnimatorBuilder(this);
            animationBuilder.values(keyframes, AnimatedShape.SCALE, new Float[]{1f, 0f, 1f, 1f});
            animationBuilder.duration = 1300L;
            animationBuilder.interpolate(keyframes);
            return animationBuilder.build();
        }
    }
}
