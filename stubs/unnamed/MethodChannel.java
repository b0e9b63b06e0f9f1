package unnamed;

/**
 * Stand-in for Flutter's MethodChannel: method calls on a named channel of a messenger.
 */
public final class MethodChannel {

    private final BinaryMessenger messenger;

    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Routes the channel's calls to the handler; null removes it. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new MessageHandler() {
            @Override
            public void onMessage(Object message, MessageReply reply) {
                handler.onMethodCall((MethodCall) message, new ChannelResult(reply));
            }
        });
    }
}
