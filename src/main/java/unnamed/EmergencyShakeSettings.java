package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import lt.quarilia.quarilia.EmergencyShakeService;

/**
 * The native shake-detection setting, kept in its own preferences apart from the Flutter flag.
 * Turning it on starts EmergencyShakeService in the foreground; turning it off stops it.
 */
public final class EmergencyShakeSettings {

    private static final String PREFERENCES = "quarilia_emergency_shake";

    private static final String KEY_ENABLED = "enabled";

    private EmergencyShakeSettings() {
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
        Intent intent = new Intent(context, EmergencyShakeService.class);
        if (!enabled) {
            context.stopService(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
