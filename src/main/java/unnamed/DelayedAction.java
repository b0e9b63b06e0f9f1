package unnamed;

/**
 * Runs a stopper later: the safety net that ends a ring whose completion never came.
 */
public final class DelayedAction implements Runnable {

    public final AlarmStopper stopper;

    public final int selector;

    public DelayedAction(AlarmStopper stopper, int selector) {
        this.stopper = stopper;
        this.selector = selector;
    }

    @Override
    public void run() {
        stopper.invoke();
    }
}
