package unnamed;

/**
 * Stand-in for Flutter's MethodChannel.MethodCallHandler.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
