/*
 * Value pair of two nullable strings from a cursor row, compared field by field.
 */
package unnamed;

import java.util.Objects;

/**
 * Two string columns of a cursor row: equal when both are.
 */
public final class CursorRow {
    private final String first;
    private final String second;

    public CursorRow(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CursorRow)) {
            return false;
        }
        CursorRow other = (CursorRow) o;
        // Objects.equals lets either column be null, and two nulls count as equal.
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows hash alike.
        return Objects.hash(this.first, this.second);
    }
}
