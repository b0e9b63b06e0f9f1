/*
 * Base for list iterators over lists that must not change: subclasses supply the traversal, while
 * add, set and remove are final and always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that can't change its list.
 */
public abstract class ReadOnlyListIterator implements ListIterator {

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
