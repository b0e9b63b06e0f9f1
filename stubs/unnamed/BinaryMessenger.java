package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flutter's BinaryMessenger, codec-free: messages are plain Java objects. It holds
 * one handler per channel and plays the Dart side's part, sending messages and method calls.
 */
public final class BinaryMessenger {

    private final Map<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();

    /** Sets the channel's handler; a later one replaces an earlier one, null removes it. */
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side sends a message; a channel without a handler replies null. */
    public void send(String channel, Object message, MessageReply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /**
     * The Dart side invokes a method. The reply is the envelope that ChannelResult sends: a list
     * of one value on success, [code, message, details] on error, null when not implemented.
     */
    public void invokeMethod(String channel, String method, Object arguments, final Result result) {
        send(channel, new MethodCall(method, arguments), new MessageReply() {
            @Override
            public void reply(Object envelope) {
                List<?> list = (List<?>) envelope;
                if (list == null) {
                    result.notImplemented();
                } else if (list.size() == 1) {
                    result.success(list.get(0));
                } else {
                    result.error((String) list.get(0), (String) list.get(1), list.get(2));
                }
            }
        });
    }
}
