package unnamed;

/**
 * Holds the id of one ring.
 */
public final class cq2 {
    public long a;
}
