package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;

/**
 * The maximum alarm's ring in progress: its sound, vibration, wake lock and the receiver's
 * pending result. Each ring takes the next {@link #counter} value as its id.
 */
public final class AlarmState {

    public static final AlarmState INSTANCE = new AlarmState();

    public static long counter;

    public static BroadcastReceiver.PendingResult pendingResult;

    public PowerManager.WakeLock wakeLock;

    public Vibrator vibrator;

    public MediaPlayer player;

    private AlarmState() {
    }

    /** Ends whatever an earlier ring left before a new one starts. */
    public void init(Context context) {
        stop(context);
    }

    /** Ends the ring in progress, if any. */
    public synchronized void stop(Context context) {
        MediaPlayer player = this.player;
        this.player = null;
        if (player != null) {
            player.stop();
            player.release();
        }
        Vibrator vibrator = this.vibrator;
        this.vibrator = null;
        if (vibrator != null) {
            vibrator.cancel();
        }
        PowerManager.WakeLock wakeLock = this.wakeLock;
        this.wakeLock = null;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        BroadcastReceiver.PendingResult result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.finish();
        }
    }
}
