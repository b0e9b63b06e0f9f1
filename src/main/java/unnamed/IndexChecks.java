package unnamed;

/**
 * Index and range checks of the immutable lists.
 */
public final class IndexChecks {

    private IndexChecks() {
    }

    /**
     * Why {@code index}, named {@code desc}, is not a position (0 to {@code size}) of a list of that size.
     */
    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /**
     * Rejects a range that is not {@code 0 <= start <= end <= size}.
     */
    public static void checkPositionRange(int start, int end, int size) {
        if (start < 0 || start > size) {
            IndexErrors.invalidIndex(positionIndexMessage(start, size, "start index"));
        } else if (end < 0 || end > size) {
            IndexErrors.invalidIndex(positionIndexMessage(end, size, "end index"));
        } else if (end < start) {
            IndexErrors.invalidIndex("end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    /**
     * Rejects an index that is not an element of a list of {@code size} elements.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0) {
            IndexErrors.invalidIndex(positionIndexMessage(index, size, "index"));
        } else if (index >= size) {
            IndexErrors.invalidIndex("index (" + index + ") must be less than size (" + size + ")");
        }
    }
}
