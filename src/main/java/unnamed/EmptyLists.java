package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class EmptyLists {

    public static final List<Integer> INSTANCE = Collections.emptyList();

    private EmptyLists() {
    }
}
