/*
 * Static guards that throw on a failed check: IllegalStateException for state,
 * NullPointerException for a null reference, and IllegalArgumentException for null or empty text.
 * The reference checks return their argument so they can be used inline.
 */
package unnamed;

/**
 * Argument and state checks shared by the library pieces.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkState(String message, boolean expression, Object... args) {
        if (!expression) {
            // The message is formatted with its arguments only when the check fails.
            throw new IllegalStateException(String.format(message, args));
        }
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
