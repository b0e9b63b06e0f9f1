package unnamed;

/**
 * What a capture session is for.
 */
public enum CaptureIntent {
    VIDEO_RECORD;
}
