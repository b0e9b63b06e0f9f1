/*
 * Message holding a latitude and longitude pair as doubles. The static block creates the shared
 * default instance and registers it with ProtoMessage. dispatch is a single entry point that
 * selects an operation by an integer code.
 */
package unnamed;

public final class LatLng extends ProtoMessage implements MessageView {
    private static final LatLng DEFAULT_INSTANCE;
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    private byte memoizedIsInitialized = 2;

    static {
        LatLng instance = new LatLng();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(LatLng.class, instance);
    }

    public static LatLng getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, ProtoMessage arg) {
        // Shifting by one makes method 1 read the memoized flag, 3 the layout, 4 a new instance, 5
        // a builder and 6 the default instance. Any other code, 2 included, stores 1 or 0 in the
        // flag, depending on whether arg is non-null, and returns null.
        int m = method - 1;
        if (m != 0) {
            if (m != 2) {
                if (m != 3) {
                    if (m != 4) {
                        if (m != 5) {
                            memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new LatLng();
            }
            Object[] objects = {"", "", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
        }
        return memoizedIsInitialized;
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }
}
