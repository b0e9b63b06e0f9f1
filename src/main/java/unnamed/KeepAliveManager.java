/*
 * Schedules keepalive pings as a state machine over KeepAliveState, driven by traffic events.
 * onDataSent moves IDLE to PING_SCHEDULED and schedules pingTask. onDataReceived restarts the
 * stopwatch and moves the ping state forward, cancelling the idle future when a ping was
 * outstanding. Both methods are synchronized on the manager, so state, idleFuture and pingFuture
 * change only under that lock.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAliveManager {
    public final PingSender transport;
    public final ScheduledExecutorService scheduler;
    public final long pingDelayNanos;
    public final long pingTimeoutNanos;
    public final ElapsedTimer stopwatch;
    public final SafeRunnable idleTask;
    public final SafeRunnable pingTask;
    public KeepAliveState state;
    public ScheduledFuture idleFuture;
    public ScheduledFuture pingFuture;

    public KeepAliveManager(PingSender transport, ScheduledExecutorService scheduler, long pingDelayNanos, long pingTimeoutNanos) {
        ElapsedTimer timer = new ElapsedTimer();
        this.state = KeepAliveState.IDLE;
        // idleTask and pingTask wrap the same KeepAliveTask type, with selector 0 and 1
        // respectively.
        this.idleTask = new SafeRunnable(new KeepAliveTask(this, 0));
        this.pingTask = new SafeRunnable(new KeepAliveTask(this, 1));
        this.transport = transport;
        Preconditions.checkNotNull(scheduler, "scheduler");
        this.scheduler = scheduler;
        this.stopwatch = timer;
        this.pingDelayNanos = pingDelayNanos;
        this.pingTimeoutNanos = pingTimeoutNanos;
        // Clearing running before start makes start restart the stopwatch, so the elapsed time
        // counts from construction.
        this.stopwatch.running = false;
        this.stopwatch.start();
    }

    public final synchronized void onDataReceived() {
        ElapsedTimer stopwatch = this.stopwatch;
        // Each received message restarts the stopwatch, so the next ping delay is measured from
        // the latest data.
        stopwatch.running = false;
        stopwatch.start();
        KeepAliveState state = this.state;
        if (state == KeepAliveState.PING_SCHEDULED) {
            // A ping is already queued, so it is only marked delayed and is not rescheduled.
            this.state = KeepAliveState.PING_DELAYED;
        } else if (state == KeepAliveState.PING_SENT || state == KeepAliveState.IDLE_AND_PING_SENT) {
            Future future = this.idleFuture;
            if (future != null) {
                // The idle future is cancelled without interrupting it, because data arrived while
                // a ping was outstanding.
                future.cancel(false);
            }
            if (this.state == KeepAliveState.IDLE_AND_PING_SENT) {
                this.state = KeepAliveState.IDLE;
                return;
            }
            this.state = KeepAliveState.PING_SCHEDULED;
            // A new pingFuture is scheduled only when none is pending; finding one already set
            // fails this check.
            Preconditions.checkState("There should be no outstanding pingFuture", this.pingFuture == null);
            this.pingFuture = this.scheduler.schedule(this.pingTask, this.pingDelayNanos, TimeUnit.NANOSECONDS);
        }
    }

    public final synchronized void onDataSent() {
        KeepAliveState state = this.state;
        if (state == KeepAliveState.IDLE) {
            this.state = KeepAliveState.PING_SCHEDULED;
            if (this.pingFuture == null) {
                ScheduledExecutorService scheduledExecutorService = this.scheduler;
                SafeRunnable task = this.pingTask;
                long delay = this.pingDelayNanos;
                ElapsedTimer timer = this.stopwatch;
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                // The delay counts only the time left since the last data: with a 10 s delay and 4
                // s elapsed, the ping runs in 6 s. If the time left is zero or negative, the
                // executor runs it at once.
                this.pingFuture = scheduledExecutorService.schedule(task, delay - timer.elapsedNanos(), timeUnit);
            }
        } else if (state == KeepAliveState.IDLE_AND_PING_SENT) {
            // Sending data while idle with a ping outstanding goes back to the plain ping-sent
            // state.
            this.state = KeepAliveState.PING_SENT;
        }
    }
}
