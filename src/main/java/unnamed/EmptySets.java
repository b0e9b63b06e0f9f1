package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The shared empty set.
 */
public final class EmptySets {

    public static final Set<String> INSTANCE = Collections.emptySet();

    private EmptySets() {
    }
}
