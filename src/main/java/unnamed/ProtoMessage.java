package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A protobuf message. Its class answers the dispatch codes: 1 reads and 2 sets the memoized
 * initialized flag, 3 gives its layout, 4 a new instance, 5 a builder, 6 the default instance.
 */
public abstract class ProtoMessage {

    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Keeps the default instance of a message class. */
    protected static <T extends ProtoMessage> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    protected abstract Object dispatch(int method, ProtoMessage arg);
}
