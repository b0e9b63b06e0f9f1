package unnamed;

/**
 * Stand-in for Flutter's BinaryMessenger.BinaryReply, codec-free.
 */
public interface MessageReply {
    void reply(Object reply);
}
