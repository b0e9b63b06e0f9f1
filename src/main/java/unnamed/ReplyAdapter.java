package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * Answers a Pigeon call: [result] on success, [code, message, details] on failure.
 */
public final class ReplyAdapter {

    public final MessageReply reply;

    public final int selector;

    public ReplyAdapter(MessageReply reply, int selector) {
        this.reply = reply;
        this.selector = selector;
    }

    public void success(Object result) {
        reply.reply(Collections.singletonList(result));
    }

    public void error(Throwable error) {
        reply.reply(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null));
    }
}
