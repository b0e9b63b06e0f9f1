/*
 * Routes device events to the listener registered for a MAC address.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap listeners = new LinkedHashMap();

    public final void dispatchEvent(int eventCode, String macAddress, boolean isConnectable) {
        // getClass() throws NullPointerException on a null address before the lock is taken.
        macAddress.getClass();
        Registration registration;
        synchronized (this.lock) {
            // Only the map lookup is held under the lock; the callback runs after the lock is
            // released.
            registration = (Registration) this.listeners.get(new DeviceKey(macAddress));
        }
        if (registration == null) {
            return;
        }
        registration.callback.dispatch(new DeviceEvent(eventCode, isConnectable));
    }
}
