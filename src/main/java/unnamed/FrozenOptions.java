/*
 * Snapshot of a MutableOptions: copyOf copies its entries into a new map, so later puts on the
 * source do not appear here, and get returns null for an absent key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An unchangeable copy of some options.
 */
public final class FrozenOptions {
    private final Map<OptionKey, Object> values;

    private FrozenOptions(Map<OptionKey, Object> values) {
        this.values = values;
    }

    public static FrozenOptions copyOf(MutableOptions options) {
        return new FrozenOptions(new HashMap<>(options.values));
    }

    public Object get(OptionKey key) {
        return values.get(key);
    }
}
