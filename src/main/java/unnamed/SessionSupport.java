package unnamed;

/**
 * The answer of a {@link SessionSupportChecker}: {@code support} is 1 when the session is supported
 * and 2 when it is not.
 */
public final class SessionSupport {
    public final int support;
    public final int source;
    public final byte level;

    public SessionSupport(int support, int source, byte level) {
        this.support = support;
        this.source = source;
        this.level = level;
    }
}
