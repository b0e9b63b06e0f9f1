package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Options being set up; a later value for a key replaces the earlier one.
 */
public final class MutableOptions {
    final Map<OptionKey, Object> values = new HashMap<>();

    public void put(OptionKey key, Object value) {
        values.put(key, value);
    }
}
