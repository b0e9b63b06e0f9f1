package unnamed;

/**
 * Stand-in for Flutter's MethodChannel.Result: the answer to one method call.
 */
public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
