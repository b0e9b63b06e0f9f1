package unnamed;

/**
 * Stand-in for Flutter's DartExecutor: holds the engine's binary messenger.
 */
public final class DartExecutor {

    public final BinaryMessenger binaryMessenger;

    public DartExecutor(BinaryMessenger messenger) {
        this.binaryMessenger = messenger;
    }
}
