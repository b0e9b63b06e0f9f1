package unnamed;

/**
 * Writes a value to its context (an EncoderContext).
 */
public interface Encoder {

    void encode(Object value, Object context);
}
