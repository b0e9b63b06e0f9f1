package unnamed;

/**
 * A builder of a message, starting from its default instance.
 */
public final class MessageBuilder {

    private final ProtoMessage defaultInstance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
