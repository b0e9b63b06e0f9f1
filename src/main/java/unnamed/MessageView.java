package unnamed;

/**
 * Read access to a message's fields.
 */
public interface MessageView {
}
