/*
 * Holds one shared zero-length ByteSlice to use wherever an empty buffer is needed.
 */
package unnamed;

public abstract class EmptyBuffer {
    public static final ByteSlice EMPTY = new ByteSlice(new byte[0], 0, 0);
}
