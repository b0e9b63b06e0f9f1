/*
 * Wraps an okio Source and forwards every call to it unchanged.
 */
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public final class DataSourceWrapper extends ForwardingSource {
    public DataSourceWrapper(Source dataSource) {
        super(dataSource);
    }
}
