/*
 * Immutable pair of flags with value equality on both fields.
 */
package unnamed;

public final class ValidationCriteria {
    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront) {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidationCriteria)) {
            return false;
        }
        ValidationCriteria other = (ValidationCriteria) o;
        if (checkBack != other.checkBack) {
            return false;
        }
        return checkFront == other.checkFront;
    }

    @Override
    public final int hashCode() {
        // Combines both flags with Boolean.hashCode values of 1231 for true and 1237 for false.
        // Example: (true, false) gives 1231 * 31 + 1237 = 39398.
        int result = Boolean.hashCode(checkBack) * 31;
        return Boolean.hashCode(checkFront) + result;
    }

    @Override
    public final String toString() {
        return "ValidationCriteria(checkBack=" + checkBack + ", checkFront=" + checkFront + ")";
    }
}
