package unnamed;

/**
 * The type a held value is declared with.
 */
public interface ValueType {
}
