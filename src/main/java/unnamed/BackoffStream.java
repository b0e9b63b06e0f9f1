package unnamed;

/**
 * A stream that moves from Initial through Starting to Open and Healthy, and waits in Backoff before it
 * starts again.
 */
public final class BackoffStream {
    public StreamState state = StreamState.Initial;

    public void start() {
        Preconditions.checkState("Already started", this.state == StreamState.Initial);
        this.state = StreamState.Starting;
    }

    public boolean isStarted() {
        return this.state == StreamState.Starting || this.state == StreamState.Backoff || isHealthy();
    }

    /** Whether the stream is open (healthy or not yet). */
    public boolean isHealthy() {
        return this.state == StreamState.Open || this.state == StreamState.Healthy;
    }
}
