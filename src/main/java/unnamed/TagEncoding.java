package unnamed;

/**
 * How an integer field is written.
 */
public enum TagEncoding {
    DEFAULT;
}
