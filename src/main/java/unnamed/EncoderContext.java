package unnamed;

/**
 * What an Encoder writes a value's fields to.
 */
public interface EncoderContext {
}
