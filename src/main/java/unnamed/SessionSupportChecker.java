package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

/**
 * Tells whether a camera can run a given session configuration.
 */
public interface SessionSupportChecker {
    SessionSupport checkSession(SessionConfiguration sessionConfiguration);
}
