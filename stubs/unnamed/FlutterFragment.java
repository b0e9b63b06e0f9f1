package unnamed;

/**
 * Stand-in for Flutter's FlutterFragment: only the flag that says whether its engine came from
 * the host.
 */
public final class FlutterFragment {

    public final Delegate delegate = new Delegate();

    /** The fragment's delegate. */
    public static final class Delegate {
        /** True when the engine was handed in by the host rather than made by the fragment. */
        public boolean isFlutterEngineFromHost;
    }
}
