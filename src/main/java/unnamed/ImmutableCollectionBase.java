package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections. Nothing changes them: {@code add} is unsupported, and the
 * removals go through an iterator whose {@code remove} is unsupported.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {

    /**
     * @param capacity the number of elements the subclass was made with; the base keeps nothing
     */
    public ImmutableCollectionBase(int capacity) {
    }

    /**
     * Copies the elements into {@code dst} from its start and returns how many were copied.
     */
    public abstract int copyIntoArray(Object[] dst);

    /**
     * An iterator over the elements that can't change them.
     */
    public abstract ReadOnlyListIterator readOnlyIterator();
}
