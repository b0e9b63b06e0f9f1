/*
 * Carries four Firebase option strings between the Dart side and the Firebase SDK: one constructor
 * reads them out of a FirebaseOptions, and toFirebaseOptions builds a new FirebaseOptions from
 * them.
 */
package unnamed;

import com.google.firebase.FirebaseOptions;

/**
 * The Firebase options as the Dart side sends and reads them.
 */
public final class AppOptions {

    public final String apiKey;

    public final String appId;

    public final String messagingSenderId;

    public final String projectId;

    public AppOptions(String apiKey, String appId, String messagingSenderId, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.messagingSenderId = messagingSenderId;
        this.projectId = projectId;
    }

    public AppOptions(FirebaseOptions options) {
        // The application id fills appId and the GCM sender id fills messagingSenderId.
        this(options.getApiKey(), options.getApplicationId(), options.getGcmSenderId(), options.getProjectId());
    }

    public FirebaseOptions toFirebaseOptions() {
        return new FirebaseOptions.Builder()
                .setApiKey(apiKey)
                .setApplicationId(appId)
                .setGcmSenderId(messagingSenderId)
                .setProjectId(projectId)
                .build();
    }
}
