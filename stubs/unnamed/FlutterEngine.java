package unnamed;

import android.content.Context;

/**
 * Stand-in for Flutter's FlutterEngine: a Dart executor with its messenger, and the plugins
 * attached to it.
 */
public final class FlutterEngine {

    /** The Dart executor. */
    public final DartExecutor dartExecutor = new DartExecutor(new BinaryMessenger());

    private final Context applicationContext;

    public FlutterEngine(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    /** Attaches a plugin to this engine. */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(new FlutterPluginBinding(applicationContext, dartExecutor.binaryMessenger));
    }
}
