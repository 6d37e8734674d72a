// Stand-in for the SpinKit library's SpriteAnimatorBuilder (not served by any registry): builds a
// repeating keyframe animator for one shape, started after the shape's delay.
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimatorBuilder {

    public AnimatedShape shape;
    public long duration = 2000L;
    public List<PropertyValuesHolder> holders = new ArrayList<>();
    public TimeInterpolator interpolator;

    public AnimatorBuilder(AnimatedShape shape) {
        this.shape = shape;
    }

    /**
     * This stub never compares the two array lengths: extra values are ignored and too few throw
     * ArrayIndexOutOfBoundsException, unlike SpinKit's builder, which throws IllegalStateException
     * whenever the lengths differ.
     */
    public void values(float[] fractions, Property property, Float[] values) {
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(property, keyframes));
    }

    // Eases in and out within each span between two successive fractions.
    public void interpolate(final float[] fractions) {
        final TimeInterpolator ease = new AccelerateDecelerateInterpolator();
        interpolator = new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                for (int i = 1; i < fractions.length; i++) {
                    float span = fractions[i] - fractions[i - 1];
                    if (t <= fractions[i] && span > 0) {
                        return fractions[i - 1] + span * ease.getInterpolation((t - fractions[i - 1]) / span);
                    }
                }
                return t;
            }
        };
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(shape, holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setStartDelay(shape.delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
