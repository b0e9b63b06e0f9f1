package unnamed;

/**
 * Measures the time since it was last started.
 */
public final class ElapsedTimer {
    public boolean running;
    private long startNanos;

    public void start() {
        this.running = true;
        this.startNanos = System.nanoTime();
    }

    public long elapsedNanos() {
        return this.running ? System.nanoTime() - this.startNanos : 0L;
    }
}
