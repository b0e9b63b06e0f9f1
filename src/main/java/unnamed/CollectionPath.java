package unnamed;

import java.util.List;

/**
 * A path of segments; a collection path has an odd count of them, the collection id last.
 */
public final class CollectionPath {
    public final List<String> segments;

    public CollectionPath(List<String> segments) {
        this.segments = segments;
    }

    /** The collection id: the last segment. */
    public String head() {
        return this.segments.get(this.segments.size() - 1);
    }

    /** The parent path: every segment but the last. */
    public CollectionPath tail() {
        return new CollectionPath(this.segments.subList(0, this.segments.size() - 1));
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CollectionPath && this.segments.equals(((CollectionPath) o).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }
}
