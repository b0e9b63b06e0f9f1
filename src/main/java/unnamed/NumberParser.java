package unnamed;

/**
 * Number parsing that answers null rather than throwing.
 */
public final class NumberParser {

    private NumberParser() {
    }

    /** The decimal int in the text, or null when the text is not one. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
