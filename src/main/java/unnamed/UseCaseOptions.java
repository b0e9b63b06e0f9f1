package unnamed;

/**
 * Option keys every use case configuration has.
 */
public final class UseCaseOptions {
    public static final OptionKey PRIORITY = new OptionKey();
    public static final OptionKey CAPTURE_INTENT = new OptionKey();

    private UseCaseOptions() {
    }
}
