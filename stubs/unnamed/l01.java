package unnamed;

import android.content.Context;

/**
 * Stand-in for Flutter's FlutterEngine: a Dart executor with its messenger, and the plugins
 * attached to it.
 */
public final class l01 {

    /** The Dart executor. */
    public final zc0 c = new zc0(new cv2());

    private final Context applicationContext;

    public l01(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    /** Attaches a plugin to this engine. */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(new FlutterPluginBinding(applicationContext, c.f));
    }
}
