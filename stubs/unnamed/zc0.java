package unnamed;

/**
 * Stand-in for Flutter's DartExecutor: holds the engine's binary messenger.
 */
public final class zc0 {

    public final cv2 f;

    public zc0(cv2 messenger) {
        this.f = messenger;
    }
}
