/*
 * Runs Firebase host requests off the calling thread. The selector chooses which task runs, and
 * each case wraps the reply in a ReplyAdapter with its own code. Each case then creates a
 * TaskCompletionSource and hands it to a task on FlutterFirebasePlugin's cached thread pool.
 * forwardResult links that source's outcome to the wrapped reply. Only case 0 reads arguments: a
 * list holding the app name at index 0 and options at index 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;

public final class FirebaseTaskHandler implements MessageHandler {

    /**
     * Fixed at construction; 0 and 1 pick specific tasks and every other value falls to the
     * default task.
     */
    public final int selector;

    public final FirebaseHostApi api;

    public FirebaseTaskHandler(FirebaseHostApi api, int id) {
        this.selector = id;
        this.api = api;
    }

    @Override
    public final void onMessage(Object obj, MessageReply reply) {
        switch (this.selector) {
            case 0:
                ReplyAdapter replyWrapper = new ReplyAdapter(reply, 19);
                List<?> list = (List) obj;
                Object appNameArgument = list.get(0);
                // getClass on the argument throws NullPointerException if it is null, before the
                // cast below.
                appNameArgument.getClass();
                String str = (String) appNameArgument;
                Object optionsArgument = list.get(1);
                optionsArgument.getClass();
                // The API must actually be a FirebasePluginImpl, because its context field is
                // needed; any other implementation fails this cast.
                FirebasePluginImpl taskPlugin = (FirebasePluginImpl) this.api;
                taskPlugin.getClass();
                AppOptions options = (AppOptions) optionsArgument;
                TaskCompletionSource source = new TaskCompletionSource<>();
                Context context = taskPlugin.context;
                FlutterFirebasePlugin.cachedThreadPool.execute(new InitializeAppTask(context, options, str, source, taskPlugin));
                FirebasePluginImpl.forwardResult(source, replyWrapper);
                return;
            case 1:
                replyWrapper = new ReplyAdapter(reply, 17);
                taskPlugin = (FirebasePluginImpl) this.api;
                taskPlugin.getClass();
                source = new TaskCompletionSource<>();
                context = taskPlugin.context;
                FlutterFirebasePlugin.cachedThreadPool.execute(new PluginTask(context, taskPlugin, source));
                FirebasePluginImpl.forwardResult(source, replyWrapper);
                return;
            default:
                replyWrapper = new ReplyAdapter(reply, 18);
                taskPlugin = (FirebasePluginImpl) this.api;
                taskPlugin.getClass();
                source = new TaskCompletionSource();
                context = taskPlugin.context;
                FlutterFirebasePlugin.cachedThreadPool.execute(new PluginTask(context, source, taskPlugin));
                FirebasePluginImpl.forwardResult(source, replyWrapper);
                return;
        }
    }
}
