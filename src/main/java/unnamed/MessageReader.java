package unnamed;

/**
 * Reads a message's fields from its encoded form.
 */
public interface MessageReader {
}
