package unnamed;

public enum FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    private static final EntryList entries = new ArrayEntryList(values());
    public static final FlashModeCompanion Companion = new FlashModeCompanion();
}
