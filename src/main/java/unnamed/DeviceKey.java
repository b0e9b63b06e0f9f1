package unnamed;

/**
 * A device's key in a ListenerRegistry: equal when the MAC addresses are.
 */
public final class DeviceKey {
    public final String mac;

    public DeviceKey(String mac) {
        this.mac = mac;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DeviceKey && this.mac.equals(((DeviceKey) o).mac);
    }

    @Override
    public final int hashCode() {
        return this.mac.hashCode();
    }
}
