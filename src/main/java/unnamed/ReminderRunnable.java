package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches a ring for a stop signal newer than the one it started with, and then ends it. While
 * the ring is current and no signal came, it looks again every 150 ms.
 */
public final class ReminderRunnable implements Runnable {

    public final long ringId;

    public final Context context;

    public final long signalAtStart;

    public ReminderRunnable(long ringId, Context context, long signalAtStart) {
        this.ringId = ringId;
        this.context = context;
        this.signalAtStart = signalAtStart;
    }

    @Override
    public void run() {
        AlarmState state = AlarmState.INSTANCE;
        synchronized (state) {
            if (ringId != AlarmState.counter || AlarmState.pendingResult == null) {
                return;
            }
            long signal = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .getLong("flutter.quarilia_stop_alarm_signal_v1", 0L);
            if (signal > signalAtStart) {
                state.stop(context);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(this, 150L);
    }
}
