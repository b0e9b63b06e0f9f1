/*
 * Lists the four flash settings, with a shared companion object and an entries list built from
 * values().
 */
package unnamed;

public enum FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    private static final EnumEntries entries = new EnumEntriesList(values());
    public static final FlashModeCompanion Companion = new FlashModeCompanion();
}
