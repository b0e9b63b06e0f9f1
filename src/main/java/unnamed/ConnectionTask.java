package unnamed;

/**
 * A change of a service connection, run on the manager's handler; 0: the service went away.
 */
public final class ConnectionTask implements Runnable {
    private final ServiceConnectionImpl connection;
    private final int tag;

    public ConnectionTask(ServiceConnectionImpl connection, int tag) {
        this.connection = connection;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (this.tag == 0) {
            this.connection.owner.binder = null;
        }
    }
}
