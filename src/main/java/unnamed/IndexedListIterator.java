/*
 * Bidirectional read-only cursor over an ImmutableList, where position is the index of the element
 * that next would return.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks an immutable list by index, starting before the element at {@code position}.
 */
public final class IndexedListIterator extends ReadOnlyListIterator {

    private final ImmutableList list;
    private int position;

    public IndexedListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at position and then advances: from position 2 it returns element 2 and leaves
        // position at 3.
        return list.get(position++);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first and then reads: from position 3 it returns element 2, so calling next
        // and then previous returns the same element twice.
        return list.get(--position);
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
