/*
 * Runs one Firebase core job and settles the given task source with its outcome. The two public
 * constructors differ only in argument order, and that order picks the job: either listing the
 * apps initialized so far, or loading the options in the app's resources into an AppOptions. Any
 * exception, including the one raised for absent resource options, completes the source as a
 * failure rather than escaping run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * initializeCore (the apps initialized so far) or optionsFromResource (the options in the app's
 * resources), by the order of the constructor's arguments.
 */
public final class PluginTask implements Runnable {

    public final Context context;

    public final TaskCompletionSource<Object> source;

    public final FirebasePluginImpl plugin;

    public final boolean optionsFromResource;

    /** initializeCore. */
    public PluginTask(Context context, FirebasePluginImpl plugin, TaskCompletionSource<Object> source) {
        // Context, then plugin, then source selects the app listing; the other order selects
        // loading options from resources.
        this(context, source, plugin, false);
    }

    /** optionsFromResource. */
    public PluginTask(Context context, TaskCompletionSource<Object> source, FirebasePluginImpl plugin) {
        this(context, source, plugin, true);
    }

    private PluginTask(Context context, TaskCompletionSource<Object> source, FirebasePluginImpl plugin,
                       boolean optionsFromResource) {
        this.context = context;
        this.source = source;
        this.plugin = plugin;
        this.optionsFromResource = optionsFromResource;
    }

    @Override
    public void run() {
        try {
            if (!optionsFromResource) {
                source.setResult(FirebaseApp.getApps(context));
                return;
            }
            // fromResource gives null when the resources hold no options, and that case is turned
            // into an exception so the source fails instead of receiving a null result.
            FirebaseOptions options = FirebaseOptions.fromResource(context);
            if (options == null) {
                throw new IllegalStateException("No Firebase options in the app's resources");
            }
            source.setResult(new AppOptions(options));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
