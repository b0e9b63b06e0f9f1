/*
 * Checks that every encoder singleton loads and rejects bad input, and that LatLng's default
 * instance and dispatch codes behave as expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EncodersTest {

    @Test
    public void everyEncoderLoadsAndRejectsEveryValue() {
        Encoder[] encoders = {
            PlatformEventEncoder.INSTANCE, SdkEventEncoder.INSTANCE, TimingEventEncoder.INSTANCE,
            ProtoMessageEncoder.INSTANCE, RecordEncoderRegistrar.INSTANCE, EventEncoderRegistrar.INSTANCE,
        };
        // Each encoder must throw NullPointerException for a null value and ClassCastException for
        // a String value.
        for (Encoder encoder : encoders) {
            try {
                encoder.encode(null, null);
                fail();
            } catch (NullPointerException expected) {
            }
            try {
                encoder.encode("value", null);
                fail();
            } catch (ClassCastException expected) {
            }
        }
    }

    @Test
    public void latLngDefaultInstanceIsAtZero() {
        LatLng latLng = LatLng.getDefaultInstance();
        assertEquals(0.0, latLng.getLatitude(), 0.0);
        assertEquals(0.0, latLng.getLongitude(), 0.0);
    }

    @Test
    public void latLngDispatchCodes() {
        LatLng defaultInstance = LatLng.getDefaultInstance();
        // Code 4 makes a new instance. Code 1 returns 2 on it, then 0 after code 2 with null and 1
        // after code 2 with an argument. Code 3 yields a layout, code 5 a builder and code 6 the
        // default instance.
        LatLng latLng = (LatLng) defaultInstance.dispatch(4, null);
        assertNotSame(defaultInstance, latLng);
        assertEquals((byte) 2, latLng.dispatch(1, null));
        latLng.dispatch(2, null);
        assertEquals((byte) 0, latLng.dispatch(1, null));
        latLng.dispatch(2, latLng);
        assertEquals((byte) 1, latLng.dispatch(1, null));
        assertTrue(latLng.dispatch(3, null) instanceof MessageLayout);
        assertTrue(latLng.dispatch(5, null) instanceof MessageBuilder);
        assertSame(defaultInstance, latLng.dispatch(6, null));
    }
}
