package unnamed;

/**
 * An immutable list over the first {@code length} slots of an array it owns.
 */
public final class ArrayImmutableList extends ImmutableList {

    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

    private final Object[] array;
    private final int length;

    public ArrayImmutableList(Object[] array, int length) {
        super(length);
        this.array = array;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return array[index];
    }
}
