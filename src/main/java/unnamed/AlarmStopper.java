/*
 * Ends the ring held in AlarmState only when the ring id captured at construction still equals
 * AlarmState.counter, so an older ring's late stop leaves a newer ring playing.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Ref;

/**
 * Ends a ring, unless a newer ring has taken its place.
 */
public final class AlarmStopper {

    public final int selector;

    public final Context context;

    public final Ref.LongRef ring;

    public AlarmStopper(int selector, Context context, Ref.LongRef ring) {
        this.selector = selector;
        this.context = context;
        this.ring = ring;
    }

    public void invoke() {
        AlarmState state = AlarmState.INSTANCE;
        synchronized (state) {
            // Holding the state's lock makes this comparison and the stop one step against other
            // callers synchronized on it.
            if (ring.element == AlarmState.counter) {
                state.stop(context);
            }
        }
    }
}
