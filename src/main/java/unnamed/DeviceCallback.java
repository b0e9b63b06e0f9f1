package unnamed;

/**
 * Receives the events of one device.
 */
public interface DeviceCallback {

    void dispatch(DeviceEvent event);
}
