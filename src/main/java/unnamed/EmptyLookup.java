/*
 * Entry lookup that holds nothing: find gives null and contains gives false for any index.
 */
package unnamed;

public final class EmptyLookup implements EntryLookup {
    @Override
    public final LookupEntry find(int index) {
        return null;
    }

    @Override
    public final boolean contains(int index) {
        return false;
    }
}
