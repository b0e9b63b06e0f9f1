/*
 * Work item that initializes a named FirebaseApp from AppOptions and settles the
 * TaskCompletionSource with either the new app or the thrown exception.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

/**
 * initializeApp: initializes the named Firebase app with the Dart side's options.
 */
public final class InitializeAppTask implements Runnable {

    public final Context context;

    public final AppOptions options;

    public final String appName;

    public final TaskCompletionSource<Object> source;

    public final FirebasePluginImpl plugin;

    public InitializeAppTask(Context context, AppOptions options, String appName, TaskCompletionSource<Object> source,
                             FirebasePluginImpl plugin) {
        this.context = context;
        this.options = options;
        this.appName = appName;
        this.source = source;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Any Exception is caught and set on the source rather than thrown, so the task fails and
        // whoever waits on it receives the error.
        try {
            source.setResult(FirebaseApp.initializeApp(context, options.toFirebaseOptions(), appName));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
