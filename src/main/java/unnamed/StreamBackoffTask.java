/*
 * A Runnable whose tag chooses the job done on a BackoffStream. Tag 0 ends a backoff by resetting
 * state to Initial and calling start. Any other tag marks the stream Healthy only if isHealthy
 * returns true.
 */
package unnamed;

public final class StreamBackoffTask implements Runnable {
  public final int tag;

  public final BackoffStream subject;

  public StreamBackoffTask(BackoffStream subject, int tag) {
    this.tag = tag;
    this.subject = subject;
  }

  @Override
  public void run() {
    switch (this.tag) {
      case 0:
        {
          BackoffStream self = this.subject;
          StreamState state = self.state;
          Preconditions.checkState(
              "State should still be backoff but was %s", state == StreamState.Backoff, state);
          // State is reset first; the check after start then requires isStarted to hold.
          self.state = StreamState.Initial;
          self.start();
          Preconditions.checkState("Stream should have started", self.isStarted());
          break;
        }
      default:
        {
          BackoffStream self = this.subject;
          if (self.isHealthy()) {
            self.state = StreamState.Healthy;
          }
          break;
        }
    }
  }
}
