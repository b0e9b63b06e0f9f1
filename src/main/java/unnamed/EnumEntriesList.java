/*
 * Read-only list view over an enum constant array: get and size read the array directly, and
 * AbstractList supplies iteration and rejects every change.
 */
package unnamed;

import java.util.AbstractList;

/**
 * EnumEntries over the array that the enum's values() returned.
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {

    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
