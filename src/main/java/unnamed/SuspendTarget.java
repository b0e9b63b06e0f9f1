package unnamed;

/**
 * The suspending code that a ResultContinuation re-enters when it resumes.
 */
public interface SuspendTarget {
    Object resume(Object argument, ResultContinuation continuation);
}
