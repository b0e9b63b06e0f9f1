package unnamed;

/**
 * Finds entries by their number.
 */
public interface EntryLookup {

    /** The entry with this number, or null when there is none. */
    LookupEntry find(int index);

    /** Whether there is an entry with this number. */
    boolean contains(int index);
}
