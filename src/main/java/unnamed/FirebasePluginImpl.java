/*
 * Connects the Firebase core host API to Flutter. On attach it keeps the application context and
 * registers one FirebaseTaskHandler per channel, and on detach it clears those handlers.
 * forwardResult turns a completed Task into a single success reply or a single error reply.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The Firebase core plugin: serves initializeApp, initializeCore and optionsFromResource on their
 * Pigeon channels.
 */
public final class FirebasePluginImpl implements FlutterPlugin, FirebaseHostApi {

    /**
     * Each handler is built with its channel's index in this array, so reordering the entries
     * changes the index each channel's handler receives.
     */
    private static final String[] CHANNELS = {
            "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp",
            "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeCore",
            "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.optionsFromResource"
    };

    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        for (int i = 0; i < CHANNELS.length; i++) {
            binding.binaryMessenger.setMessageHandler(CHANNELS[i], new FirebaseTaskHandler(this, i));
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (String channel : CHANNELS) {
            // Setting a null handler unregisters it, so the messenger stops delivering these calls
            // to this plugin.
            binding.binaryMessenger.setMessageHandler(channel, null);
        }
    }

    /** Replies once the source's task completes, with its result or its failure. */
    public static void forwardResult(TaskCompletionSource<?> source, final ReplyAdapter reply) {
        source.getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reply.success(task.getResult());
            } else {
                reply.error(task.getException());
            }
        });
    }
}
