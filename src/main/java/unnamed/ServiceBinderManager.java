package unnamed;

import android.os.Handler;
import android.os.IBinder;

/**
 * Holds the binder of a bound service; its connection's callbacks run on its handler.
 */
public final class ServiceBinderManager {
    public final ServiceLogger logger;
    private final Handler handler;
    /** The bound service's binder, null while not connected. */
    public IBinder binder;

    public ServiceBinderManager(ServiceLogger logger, Handler handler) {
        this.logger = logger;
        this.handler = handler;
    }

    public Handler getHandler() {
        return this.handler;
    }
}
