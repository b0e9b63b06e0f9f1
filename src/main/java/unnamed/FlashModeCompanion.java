package unnamed;

/**
 * The companion of {@link FlashMode}.
 */
public final class FlashModeCompanion {
}
