package unnamed;

/**
 * A function of one value.
 */
public interface ValueFunction {
    Object invoke(Object value);
}
