package unnamed;

import android.os.IBinder;

/**
 * Hands a newly connected service's binder to the connection's manager.
 */
public final class BinderConnectedTask implements Runnable {
    private final ServiceConnectionImpl connection;
    private final IBinder binder;

    public BinderConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        this.connection.owner.binder = this.binder;
    }
}
