package unnamed;

/**
 * Stand-in for Flutter's FlutterPlugin.
 */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
