/*
 * Scheduled work of a KeepAliveManager: tag 1 either sends the ping or reschedules it, and any
 * other tag is the ping timeout. State changes happen under the manager's lock, and the transport
 * is called only after that lock is released.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A KeepAliveManager's scheduled work: 1 sends the ping, 0 is the ping's timeout.
 */
public final class KeepAliveTask implements Runnable {
    public final KeepAliveManager manager;
    public final int tag;

    public KeepAliveTask(KeepAliveManager manager, int tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void run() {
        KeepAliveManager m = this.manager;
        if (this.tag == 1) {
            boolean sendPing = false;
            synchronized (m) {
                m.pingFuture = null;
                if (m.state == KeepAliveState.PING_SCHEDULED) {
                    sendPing = true;
                    m.state = KeepAliveState.PING_SENT;
                    m.idleFuture = m.scheduler.schedule(m.idleTask, m.pingTimeoutNanos, TimeUnit.NANOSECONDS);
                } else if (m.state == KeepAliveState.PING_DELAYED) {
                    m.pingFuture = m.scheduler.schedule(
                            m.pingTask, m.pingDelayNanos - m.stopwatch.elapsedNanos(), TimeUnit.NANOSECONDS);
                    m.state = KeepAliveState.PING_SCHEDULED;
                }
            }
            if (sendPing) {
                m.transport.ping();
            }
            return;
        }
        boolean timedOut = false;
        synchronized (m) {
            // Only the first timeout moves the state to DISCONNECTED and notifies the transport; a
            // later timeout finds DISCONNECTED already set and does nothing.
            if (m.state != KeepAliveState.DISCONNECTED) {
                m.state = KeepAliveState.DISCONNECTED;
                timedOut = true;
            }
        }
        if (timedOut) {
            m.transport.onPingTimeout();
        }
    }
}
