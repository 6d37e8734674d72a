/*
 * Holds an animator and a text view and, when run, starts that animator on that view; as a
 * Runnable it can be passed to DeferredAnimationCallback, which runs it.
 */
package unnamed;

import com.evronix.multiplephotomixer.splashtext.TitanicTextView;

public class AnimationStartRunnable implements Runnable {

    public TitanicAnimator animator;
    public TitanicTextView textView;

    public AnimationStartRunnable(TitanicAnimator animator, TitanicTextView textView) {
        this.animator = animator;
        this.textView = textView;
    }

    @Override
    public void run() {
        animator.start(textView);
    }
}
