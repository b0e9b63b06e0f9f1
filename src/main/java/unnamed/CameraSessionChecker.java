/*
 * Answers whether one camera can run a given session configuration, through a per-camera
 * device-setup handle fetched once at construction. checkSession maps the platform's yes/no answer
 * to support code 1 (supported) or 2 (not supported) and wraps it in a SessionSupport whose other
 * two fields are zero. Any Throwable from the constructor or checkSession, checked ones included,
 * is rethrown unchanged without being declared.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

public final class CameraSessionChecker implements SessionSupportChecker {
    public final CameraDevice.CameraDeviceSetup deviceSetup;

    public CameraSessionChecker(CameraManager cameraManager, String cameraId) {
        try {
            // getCameraDeviceSetup can throw the checked CameraAccessException, so the catch
            // passes it on through sneakyThrow.
            deviceSetup = cameraManager.getCameraDeviceSetup(cameraId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SessionSupport checkSession(SessionConfiguration sessionConfiguration) {
        try {
            // A true answer maps to 1 and false to 2.
            int support = deviceSetup.isSessionConfigurationSupported(sessionConfiguration) ? 1 : 2;
            String property = System.getProperty("ro.build.date.utc");
            if (property != null) {
                try {
                    Long.parseLong(property);
                } catch (NumberFormatException e) {
                    // an unparsable build date is ignored
                }
            }
            return new SessionSupport(support, 0, (byte) 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
