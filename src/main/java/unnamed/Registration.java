package unnamed;

/**
 * A listener registered for one device.
 */
public final class Registration {
    public final DeviceCallback callback;

    public Registration(DeviceCallback callback) {
        this.callback = callback;
    }
}
