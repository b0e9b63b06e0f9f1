/*
 * Fixed recording presets: constant 120 fps and 30 fps frame-rate ranges, plus one video-capture
 * configuration built at class load.
 */
package unnamed;

import android.util.Range;

public final class RecordingSessionOptions {
    public static final Range FPS_120 = new Range(120, 120);
    public static final Range FPS_30 = new Range(30, 30);
    public static final VideoCaptureConfig SESSION_PARAMETERS;
    static {
        CaptureIntent captureIntent = CaptureIntent.VIDEO_RECORD;
        RecordingOutput output = new RecordingOutput();
        ConfigBuilder builder = new ConfigBuilder(output);
        OptionKey priorityKey = UseCaseOptions.PRIORITY;
        // The options bundle gets priority 5, the VIDEO_RECORD capture intent, the default
        // recording output and the standard range profile. Then FrozenOptions.copyOf wraps it into
        // the config.
        Integer priority = 5;
        MutableOptions parametersBundle = builder.options;
        parametersBundle.put(priorityKey, priority);
        parametersBundle.put(UseCaseOptions.CAPTURE_INTENT, captureIntent);
        parametersBundle.put(VideoCaptureConfig.OUTPUT, RecordingOutputs.DEFAULT);
        parametersBundle.put(ImageOptions.RANGE_OPTION, RangeProfiles.STANDARD);
        SESSION_PARAMETERS = new VideoCaptureConfig(FrozenOptions.copyOf(parametersBundle));
    }
}
