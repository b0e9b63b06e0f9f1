package unnamed;

/**
 * Writes a message's fields in encoded form.
 */
public interface MessageWriter {
}
