/*
 * Application exception type for protocol errors; each constructor passes its message and/or cause
 * to AppException.
 */
package unnamed;

public final class ProtocolException extends AppException {
    public ProtocolException(String str) {
        super(str);
    }

    public ProtocolException(String str, Throwable th) {
        super(str, th);
    }

    public ProtocolException(Throwable th) {
        super(th);
    }
}
