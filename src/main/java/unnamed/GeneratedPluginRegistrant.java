package unnamed;

/**
 * Registers the app's plugins on an engine.
 */
public final class GeneratedPluginRegistrant {

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.add(new FirebasePluginImpl());
    }
}
