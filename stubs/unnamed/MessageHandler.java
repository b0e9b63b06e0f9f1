package unnamed;

/**
 * Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler, codec-free.
 */
public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
