package unnamed;

/**
 * Sets up the options of a video capture configuration that records to an output.
 */
public final class ConfigBuilder {
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(RecordingOutput output) {
        options.put(VideoCaptureConfig.OUTPUT, output);
    }
}
