package unnamed;

/**
 * Errors about indexes out of a collection's range.
 */
public final class IndexErrors {

    private IndexErrors() {
    }

    public static void invalidIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
