package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Copies of sets, in their iteration order.
 */
public final class CollectionCopies {

    private CollectionCopies() {
    }

    /** A read-only copy. */
    public static <T> Set<T> copyOf(Set<? extends T> set) {
        return Collections.unmodifiableSet(new LinkedHashSet<T>(set));
    }

    /** A copy that may be changed. */
    public static <T> Set<T> mutableCopyOf(Set<? extends T> set) {
        return new LinkedHashSet<T>(set);
    }
}
