package unnamed;

/**
 * An entry an EntryLookup finds by its number.
 */
public interface LookupEntry {
}
