package unnamed;

/**
 * Errors about the elements handed to a collection.
 */
public final class ElementErrors {

    private ElementErrors() {
    }

    /**
     * Throws a NullPointerException telling where the null element was.
     */
    public static void nullElement(String where) {
        throw new NullPointerException(where);
    }
}
