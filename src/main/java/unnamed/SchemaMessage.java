package unnamed;

/**
 * A message a MessageSchema works on.
 */
public interface SchemaMessage {
}
