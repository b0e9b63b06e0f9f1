package unnamed;

/**
 * The logger cursor readers take from CursorSupport.
 */
public final class CursorLogger {
}
