/*
 * Holds one shared CursorLogger and cannot be instantiated.
 */
package unnamed;

public final class CursorSupport {
    public static final CursorLogger logger = new CursorLogger();

    private CursorSupport() {
    }
}
