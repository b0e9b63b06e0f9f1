/*
 * Checks under Robolectric that CameraSessionChecker reports support the way the camera answers,
 * and that the recording session options hold fixed defaults. The Device shadow replaces
 * CameraManager.getCameraDeviceSetup so that camera "0" returns whatever the static answer field
 * holds. check sets that field, gets the shadowed CameraManager and asks the checker about an
 * empty regular session, so each check call must set answer before the checker runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraDevice.CameraDeviceSetup;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.Device.class)
public class CameraTest {
    /**
     * Static and shared by every setup object the shadow returns, so its value at the moment
     * isSessionConfigurationSupported runs decides the reply.
     */
    static boolean answer;

    /** Camera "0" is a stand-in answering {@code answer}. */
    @Implements(CameraManager.class)
    public static class Device extends ShadowCameraManager {
        @Implementation
        protected CameraDeviceSetup getCameraDeviceSetup(String id) {
            // Any id other than "0" gets null, so only a checker built for camera "0" reaches the
            // answering object.
            return !id.equals("0") ? null : new CameraDeviceSetup() {
                @Override public boolean isSessionConfigurationSupported(SessionConfiguration c) { return answer; }
                @Override public CaptureRequest.Builder createCaptureRequest(int t) { return null; }
                @Override public CameraCharacteristics getSessionCharacteristics(SessionConfiguration c) { return null; }
                @Override public void openCamera(Executor e, CameraDevice.StateCallback c) { }
                @Override public String getId() { return id; }
            };
        }
    }

    /**
     * Returns the checker's support code; the test expects 1 when the device answers true and 2
     * when it answers false.
     */
    private static int check(boolean supported) {
        answer = supported;
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        return new CameraSessionChecker(cameras, "0").checkSession(
                new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, List.of())).support;
    }

    @Test
    public void answersAsTheDeviceSays() {
        assertEquals(1, check(true));
        assertEquals(2, check(false));
    }

    @Test
    public void sessionParametersAreFixedDefaults() {
        // The shared SESSION_PARAMETERS are expected to carry priority 5, the video-record intent,
        // the default recording output and the standard range profile.
        FrozenOptions o = RecordingSessionOptions.SESSION_PARAMETERS.options;
        assertEquals(5, o.get(UseCaseOptions.PRIORITY));
        assertEquals(CaptureIntent.VIDEO_RECORD, o.get(UseCaseOptions.CAPTURE_INTENT));
        assertEquals(RecordingOutputs.DEFAULT, o.get(VideoCaptureConfig.OUTPUT));
        assertEquals(RangeProfiles.STANDARD, o.get(ImageOptions.RANGE_OPTION));

        MutableOptions m = new MutableOptions();
        m.put(UseCaseOptions.PRIORITY, 1);
        // copyOf takes a snapshot, so changing the source from 1 to 2 afterwards leaves the copy
        // at 1.
        FrozenOptions c = FrozenOptions.copyOf(m);
        m.put(UseCaseOptions.PRIORITY, 2);
        assertEquals(1, c.get(UseCaseOptions.PRIORITY));
    }
}
