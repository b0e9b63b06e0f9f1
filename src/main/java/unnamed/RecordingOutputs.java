package unnamed;

/**
 * The shared recording outputs.
 */
public final class RecordingOutputs {
    public static final RecordingOutput DEFAULT = new RecordingOutput();

    private RecordingOutputs() {
    }
}
