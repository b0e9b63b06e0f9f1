/*
 * Base for read-only random-access lists that reject every mutator with
 * UnsupportedOperationException. It builds searching, equality, hashing, iteration, copying,
 * reversal and sublists on size() and get(i). Factories return the shared EMPTY list for zero
 * length, and copyOfNonNull rejects null elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {

    /**
     * Shared iterator over a zero-length list, returned for every empty list so none allocates its
     * own.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(new ArrayImmutableList(new Object[0], 0), 0);

    public static ArrayImmutableList copyOfNonNull(Object[] objArr) {
        if (objArr.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        // The clone means later changes to the caller's array do not reach the new list.
        objArr = objArr.clone();
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                // Reports the first null with a message built from its index; no list is built.
                ElementErrors.nullElement(SharedHelpers.appendInt(i, "at index "));
                return null;
            }
        }
        return fromArray(objArr, length);
    }

    /**
     * Uses the given array without copying it here; length may be less than the array size.
     */
    public static ArrayImmutableList fromArray(Object[] objArr, int length) {
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(objArr, length);
    }

    @Override
    public final IndexedListIterator listIterator(int i) {
        int size = size();
        // Valid starting positions run from 0 to size inclusive, so listIterator(size) starts at
        // the end.
        if (i >= 0 && i <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new IndexedListIterator(this, i);
        }
        IndexErrors.invalidIndex(IndexChecks.positionIndexMessage(i, size, "index"));
        return null;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any List with the same elements in the same order, whatever its class. Sizes
        // are compared first, so lists of different length never reach the element loop.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared by index; other lists are walked with an
                // iterator to avoid slow get(i) calls.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!ObjectEquality.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                IndexedListIterator iterator = listIterator(0);
                Iterator it = list.iterator();
                while (iterator.hasNext()) {
                    if (!it.hasNext() || !ObjectEquality.equal(iterator.next(), it.next())) {
                        return false;
                    }
                }
                // The other list must also be used up, in case it grew during the walk.
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < size(); i2++) {
            // Same formula as List.hashCode, but calls hashCode on each element directly. For [a,
            // b] the result is 31 * (31 + a.hashCode()) + b.hashCode().
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        // A null search always misses.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyListIterator readOnlyIterator() {
        return listIterator(0);
    }

    public ImmutableList reverse() {
        // Lists of zero or one element are their own reverse.
        return size() <= 1 ? this : new ReversedImmutableList(this);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        IndexChecks.checkPositionRange(i, i2, size());
        int i3 = i2 - i;
        // Example with size 5: subList(0, 5) returns this, subList(2, 2) returns EMPTY, and
        // subList(1, 4) gives a 3-element view starting at 1.
        return i3 == size() ? this : i3 == 0 ? ArrayImmutableList.EMPTY : new SubImmutableList(this, i, i3);
    }

    public ImmutableList(int capacity) {
        super(capacity);
    }

}
