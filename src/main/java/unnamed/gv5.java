package unnamed;

/**
 * Registers the app's plugins on an engine.
 */
public final class gv5 {

    private gv5() {
    }

    public static void a(l01 engine) {
        engine.add(new FirebasePluginImpl());
    }
}
