/*
 * Reversed view that stores no elements: each get maps index i to size-1-i in the forward list, so
 * index 0 of a five-element list reads forward index 4.
 */
package unnamed;

/**
 * A view of an immutable list in reverse order.
 */
public final class ReversedImmutableList extends ImmutableList {

    private final ImmutableList forward;

    public ReversedImmutableList(ImmutableList forward) {
        super(forward.size());
        this.forward = forward;
    }

    @Override
    public int size() {
        return forward.size();
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        return forward.get(size() - 1 - index);
    }
}
