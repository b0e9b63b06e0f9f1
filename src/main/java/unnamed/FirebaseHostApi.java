package unnamed;

/**
 * The Firebase core host API that the Dart side calls through FirebaseTaskHandler.
 */
public interface FirebaseHostApi {
}
