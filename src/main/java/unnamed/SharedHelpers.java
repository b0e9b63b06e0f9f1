package unnamed;

/**
 * Small text helpers shared by the library pieces.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /**
     * The text followed by the number, as in "at index 3".
     */
    public static String appendInt(int number, String text) {
        return text + number;
    }
}
