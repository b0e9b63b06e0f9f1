/*
 * Tests a keep-alive manager, stream backoff tasks, a service binder bridge, per-address event
 * dispatch and a grouping index. The test class is itself the PingSender and counts pings and
 * timeouts. It gives KeepAliveManager an executor whose schedule only records a Job, so each test
 * runs the recorded jobs by hand, indexed in scheduling order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest implements PingSender {
    static final long DELAY = 1_000_000_000L, TIMEOUT = 500L;
    int pings, timeouts;
    final List<Job> jobs = new ArrayList<>();
    final KeepAliveManager keepAlive = new KeepAliveManager(this, new ScheduledThreadPoolExecutor(1) {
        @Override
        public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
            Job job = new Job(task, delay);
            jobs.add(job);
            return job;
        }
    }, DELAY, TIMEOUT);

    /**
     * As a FutureTask, run executes the wrapped task once and cancel sets isCancelled. getDelay
     * returns the recorded delay whatever the unit, and compareTo treats all jobs as equal.
     */
    static final class Job extends FutureTask<Object> implements ScheduledFuture<Object> {
        final long delay;

        Job(Runnable task, long delay) {
            super(task, null);
            this.delay = delay;
        }

        @Override public long getDelay(TimeUnit unit) { return delay; }

        @Override public int compareTo(Delayed o) { return 0; }
    }

    @Override public void ping() { pings++; }

    @Override public void onPingTimeout() { timeouts++; }

    @Test
    public void pingAfterIdleDelayThenTimeoutTellsTransport() {
        keepAlive.onDataSent();
        assertEquals(KeepAliveState.PING_SCHEDULED, keepAlive.state);
        // The first ping delay may be shorter than the full DELAY, but never zero.
        assertTrue(jobs.get(0).delay > 0 && jobs.get(0).delay <= DELAY);
        jobs.get(0).run();
        assertEquals(1, pings);
        assertEquals(KeepAliveState.PING_SENT, keepAlive.state);
        assertEquals(TIMEOUT, jobs.get(1).delay);
        jobs.get(1).run();
        assertEquals(1, timeouts);
        assertEquals(KeepAliveState.DISCONNECTED, keepAlive.state);
    }

    @Test
    public void dataAfterPingCancelsTimeoutAndSchedulesNextPing() {
        keepAlive.onDataSent();
        jobs.get(0).run();
        // Data after a ping cancels job 1, the timeout, and schedules job 2 with the full DELAY.
        keepAlive.onDataReceived();
        assertTrue(jobs.get(1).isCancelled());
        assertEquals(KeepAliveState.PING_SCHEDULED, keepAlive.state);
        assertEquals(DELAY, jobs.get(2).delay);
    }

    @Test
    public void dataWhilePingScheduledDelaysIt() {
        keepAlive.onDataSent();
        // Data while a ping is scheduled only marks it delayed. When job 0 fires it sends nothing,
        // returns to PING_SCHEDULED and schedules job 1, which then pings.
        keepAlive.onDataReceived();
        assertEquals(KeepAliveState.PING_DELAYED, keepAlive.state);
        jobs.get(0).run();
        assertEquals(0, pings);
        assertEquals(KeepAliveState.PING_SCHEDULED, keepAlive.state);
        assertEquals(2, jobs.size());
        jobs.get(1).run();
        assertEquals(1, pings);
    }

    @Test
    public void streamRestartsAfterBackoffOnly() {
        BackoffStream stream = new BackoffStream();
        stream.state = StreamState.Backoff;
        // Tag 0 moves a stream from Backoff to Starting; running it again from Starting throws.
        new StreamBackoffTask(stream, 0).run();
        assertEquals(StreamState.Starting, stream.state);
        assertThrows(IllegalStateException.class, () -> new StreamBackoffTask(stream, 0).run());
    }

    @Test
    public void healthCheckPromotesOpenStreamOnly() {
        BackoffStream stream = new BackoffStream();
        stream.state = StreamState.Open;
        new StreamBackoffTask(stream, 1).run();
        assertEquals(StreamState.Healthy, stream.state);
        stream.state = StreamState.Starting;
        new StreamBackoffTask(stream, 1).run();
        assertEquals(StreamState.Starting, stream.state);
    }

    @Test
    public void serviceConnectionReachesManagerOnItsHandler() {
        Looper main = Looper.getMainLooper();
        ServiceBinderManager manager = new ServiceBinderManager(new ServiceLogger("test"), new Handler(main));
        ServiceConnectionImpl connection = new ServiceConnectionImpl(manager);
        Binder binder = new Binder();
        // The binder reaches the manager only after the main looper idles, because the connection
        // posts to the manager's handler; disconnecting clears it the same way.
        connection.onServiceConnected(null, binder);
        assertNull(manager.binder);
        shadowOf(main).idle();
        assertSame(binder, manager.binder);
        connection.onServiceDisconnected(null);
        shadowOf(main).idle();
        assertNull(manager.binder);
    }

    @Test
    public void eventReachesOnlyItsAddressListener() {
        List<DeviceEvent> events = new ArrayList<>();
        ListenerRegistry registry = new ListenerRegistry();
        registry.listeners.put(new DeviceKey("AA:BB"), new Registration(events::add));
        // The "CC:DD" event has no listener and is dropped, so exactly one event arrives, with its
        // code and connectable flag intact.
        registry.dispatchEvent(7, "AA:BB", true);
        registry.dispatchEvent(8, "CC:DD", false);
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).code);
        assertTrue(events.get(0).connectable);
    }

    static CollectionPath path(String... segments) {
        return new CollectionPath(Arrays.asList(segments));
    }

    @Test
    public void collectionPathsGroupedByCollectionId() {
        CollectionPathIndex index = new CollectionPathIndex(1);
        // Paths are grouped by their last segment, with the parent path as the value. A repeated
        // path returns false, and a two-segment path throws.
        assertTrue(index.addPath(path("rooms", "r1", "messages")));
        assertTrue(index.addPath(path("users", "u1", "messages")));
        assertFalse(index.addPath(path("rooms", "r1", "messages")));
        assertEquals(Set.of(path("rooms", "r1"), path("users", "u1")), index.index.get("messages"));
        assertThrows(IllegalStateException.class, () -> index.addPath(path("rooms", "r1")));
    }

    @Test
    public void cursorRowsGroupedUnderColumnZero() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"parent", "a", "b"});
        cursor.addRow(new Object[] {1L, "x", "y"});
        cursor.addRow(new Object[] {1L, "z", "w"});
        cursor.addRow(new Object[] {2L, "x", "y"});
        CollectionPathIndex index = new CollectionPathIndex(0);
        // apply reads the whole cursor and returns null. Rows are grouped under their column-0
        // value, and equal rows collapse within a group's set.
        assertNull(index.apply(cursor));
        assertEquals(Set.of(new CursorRow("x", "y"), new CursorRow("z", "w")), index.index.get(1L));
        assertEquals(Set.of(new CursorRow("x", "y")), index.index.get(2L));
    }
}
