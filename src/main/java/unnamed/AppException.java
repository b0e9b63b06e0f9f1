/*
 * Checked exception base offering the three usual constructors: message, message with cause, and
 * cause alone.
 */
package unnamed;

/**
 * Base of the library's checked exceptions.
 */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
