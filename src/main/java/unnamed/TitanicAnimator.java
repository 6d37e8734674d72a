/*
 * Animates the maskX property of TitanicTextView from 0 to the view's current width;
 * ObjectAnimator finds the property through a setMaskX setter on the view. start must run after
 * layout, because a width of 0 gives an animation from 0 to 0 and the wave never moves.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.evronix.multiplephotomixer.splashtext.TitanicTextView;

public class TitanicAnimator {

    public ObjectAnimator waveAnimator;

    public void start(TitanicTextView textView) {
        // The wave moves one period (the view's width) per second, over and over.
        waveAnimator = ObjectAnimator.ofFloat(textView, "maskX", 0, textView.getWidth());
        waveAnimator.setDuration(1000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.start();
    }
}
