package unnamed;

/**
 * Option keys of the images a use case produces.
 */
public final class ImageOptions {
    public static final OptionKey RANGE_OPTION = new OptionKey();

    private ImageOptions() {
    }
}
