/*
 * Immutable device event holding a numeric code and a connectable flag.
 */
package unnamed;

public final class DeviceEvent {
    public final int code;
    public final boolean connectable;

    public DeviceEvent(int code, boolean connectable) {
        this.code = code;
        this.connectable = connectable;
    }
}
