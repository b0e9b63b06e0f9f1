package unnamed;

import android.content.Context;

/**
 * Ends a ring, unless a newer ring has taken its place.
 */
public final class AlarmStopper {

    public final int selector;

    public final Context context;

    public final cq2 ring;

    public AlarmStopper(int selector, Context context, cq2 ring) {
        this.selector = selector;
        this.context = context;
        this.ring = ring;
    }

    public void invoke() {
        AlarmState state = AlarmState.INSTANCE;
        synchronized (state) {
            if (ring.a == AlarmState.counter) {
                state.stop(context);
            }
        }
    }
}
