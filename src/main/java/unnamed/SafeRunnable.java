/*
 * Wrapper that keeps a failing task from propagating: any Throwable, errors included, is logged at
 * SEVERE with the task's toString and then dropped, so the calling thread carries on.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs a task, logging and swallowing whatever it throws.
 */
public final class SafeRunnable implements Runnable {
    private static final Logger LOG = Logger.getLogger(SafeRunnable.class.getName());

    private final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } catch (Throwable t) {
            LOG.log(Level.SEVERE, "Exception while executing runnable " + this.task, t);
        }
    }
}
