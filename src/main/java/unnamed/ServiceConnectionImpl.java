/*
 * Receives Android's bind callbacks for a ServiceBinderManager and logs each with the component
 * name. The real handling is posted to the owner's handler, so it runs on that handler's thread,
 * in order, outside the callback. A connection passes the binder to BinderConnectedTask; a
 * disconnection posts ConnectionTask with selector 0.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {

    public final ServiceBinderManager owner;

    public ServiceConnectionImpl(ServiceBinderManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceBinderManager owner = this.owner;
        owner.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        BinderConnectedTask runnable = new BinderConnectedTask(this, iBinder);
        owner.getHandler().post(runnable);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceBinderManager owner = this.owner;
        owner.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        ConnectionTask runnable = new ConnectionTask(this, 0);
        owner.getHandler().post(runnable);
    }
}
