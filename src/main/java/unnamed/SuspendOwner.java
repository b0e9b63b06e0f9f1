package unnamed;

/**
 * The suspending code that a SuspendContinuation re-enters when it resumes.
 */
public interface SuspendOwner {
    Object resume(SuspendContinuation continuation);
}
