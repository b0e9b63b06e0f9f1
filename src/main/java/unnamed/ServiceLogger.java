package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Debug logging under one tag, with the message formatted from its arguments.
 */
public final class ServiceLogger {
    private final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(this.tag, String.format(Locale.US, format, args));
    }
}
