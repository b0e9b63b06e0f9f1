package unnamed;

/**
 * Where a held value belongs.
 */
public interface ValueContext {
}
