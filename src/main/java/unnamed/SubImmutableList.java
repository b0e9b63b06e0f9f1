package unnamed;

/**
 * A view of {@code length} elements of an immutable list, from {@code offset} on.
 */
public final class SubImmutableList extends ImmutableList {

    private final ImmutableList list;
    private final int offset;
    private final int length;

    public SubImmutableList(ImmutableList list, int offset, int length) {
        super(length);
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return list.get(index + offset);
    }
}
