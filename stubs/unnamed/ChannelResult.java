package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * Stand-in for the Result that Flutter's MethodChannel hands a handler: it keeps the channel's
 * reply and answers on it with the envelope the Dart side reads (see BinaryMessenger.invokeMethod).
 */
public final class ChannelResult implements Result {

    public final MessageReply reply;

    public ChannelResult(MessageReply reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(Collections.singletonList(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
