package unnamed;

/**
 * The destination of a video recording, named in a video capture configuration.
 */
public final class RecordingOutput {
}
