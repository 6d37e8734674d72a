/*
 * Adapts an Invokable to Runnable: run() calls target.invoke() on whatever thread runs it.
 */
package unnamed;

public final class InvokeRunnable implements Runnable {
    public final Invokable target;

    public InvokeRunnable(Invokable target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.invoke();
    }
}
