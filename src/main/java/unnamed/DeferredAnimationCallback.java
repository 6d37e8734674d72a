/*
 * When the text view first gets its size and calls back, runs the stored runnable, so an animation
 * starts only after the wave shader exists.
 */
package unnamed;

import com.evronix.multiplephotomixer.splashtext.TitanicTextView;

public class DeferredAnimationCallback implements TitanicTextView.AnimationSetupCallback {

    public TitanicAnimator animator;
    public Runnable animation;

    public DeferredAnimationCallback(TitanicAnimator animator, Runnable animation) {
        this.animator = animator;
        this.animation = animation;
    }

    @Override
    public void onSetupAnimation(TitanicTextView view) {
        animation.run();
    }
}
