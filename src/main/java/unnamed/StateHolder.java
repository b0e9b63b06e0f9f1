package unnamed;

/**
 * State kept by a ResultContinuation across a suspension.
 */
public interface StateHolder {
}
