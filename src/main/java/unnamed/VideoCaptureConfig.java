package unnamed;

/**
 * The configuration of a video capture use case.
 */
public final class VideoCaptureConfig {
    public static final OptionKey OUTPUT = new OptionKey();

    public final FrozenOptions options;

    public VideoCaptureConfig(FrozenOptions options) {
        this.options = options;
    }
}
