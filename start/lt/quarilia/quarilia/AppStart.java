/*
 * Boots MainActivity under Robolectric, then drives its channels from the Dart side and prints
 * each reply instead of asserting. It sends alarm and shake method calls to the activity's engine,
 * then an app-initialisation message whose reply it polls for. Finally it builds a second engine
 * holding only AlarmPlugin and repeats the alarm calls there. BinaryMessenger calls handlers
 * directly, so the calls run in the order written.
 */
package lt.quarilia.quarilia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AlarmPlugin;
import unnamed.AppOptions;
import unnamed.BinaryMessenger;
import unnamed.FlutterEngine;
import unnamed.Result;

/**
 * The start: MainActivity under Robolectric (the Android host), then the Dart side's part played
 * against its engine, each reply printed. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final String ALARM = "quarilia/alarm_volume";

    private static final String SHAKE = "quarilia/emergency_shake";

    private static final String INITIALIZE_APP =
            "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp";

    /**
     * The reply callback stores its value here, and the polling loop waits for it to become
     * non-null.
     */
    private final Object[] firebaseReply = new Object[1];

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger dart = activity.flutterEngine.dartExecutor.binaryMessenger;

        Map<String, Object> alarm = new HashMap<String, Object>();
        alarm.put("id", 7);
        // Set one minute ahead so the alarm lies in the future when it is scheduled.
        alarm.put("atMillis", System.currentTimeMillis() + 60_000L);
        alarm.put("reminderId", "morning-pills");
        alarm.put("occurrenceDate", "2026-12-17");
        alarm.put("previousNotificationIds", Arrays.asList(100, 101));
        call(dart, ALARM, "scheduleMaximumAlarm", alarm);
        call(dart, ALARM, "cancelMaximumAlarm", alarm);
        call(dart, ALARM, "cancelAllMaximumAlarms", null);
        call(dart, ALARM, "playMaximumAlarm", null);
        // Runs the tasks that earlier calls posted to the main looper before stopMaximumAlarm is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        call(dart, ALARM, "stopMaximumAlarm", null);

        Map<String, Object> enable = new HashMap<String, Object>();
        enable.put("enabled", true);
        call(dart, SHAKE, "isSupported", null);
        call(dart, SHAKE, "getEnabled", null);
        call(dart, SHAKE, "setEnabled", enable);

        AppOptions options = new AppOptions("start-api-key", "1:1234567890:android:0a1b2c3d4e5f", "1234567890", "quarilia-start");
        // Sent as a raw message with the app name and options as a list. With no handler on the
        // channel, BinaryMessenger replies null at once and the loop waits out its full time.
        dart.send(INITIALIZE_APP, Arrays.asList("start", options), reply -> firebaseReply[0] = reply);
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so a
        // reply posted there can run.
        for (int i = 0; i < 500 && firebaseReply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Firebase initializeApp -> " + firebaseReply[0]);

        FlutterEngine engine = new FlutterEngine(activity);
        engine.add(new AlarmPlugin());
        BinaryMessenger pluginDart = engine.dartExecutor.binaryMessenger;
        // The label prefix sets these lines apart from the first round in the output.
        call(pluginDart, "AlarmPlugin ", ALARM, "scheduleMaximumAlarm", alarm);
        call(pluginDart, "AlarmPlugin ", ALARM, "cancelMaximumAlarm", alarm);
        call(pluginDart, "AlarmPlugin ", ALARM, "cancelAllMaximumAlarms", null);
        call(pluginDart, "AlarmPlugin ", ALARM, "playMaximumAlarm", null);
        shadowOf(Looper.getMainLooper()).idle();
        call(pluginDart, "AlarmPlugin ", ALARM, "stopMaximumAlarm", null);
    }

    private static void call(BinaryMessenger dart, String channel, String method, Object arguments) {
        call(dart, "", channel, method, arguments);
    }

    private static void call(BinaryMessenger dart, String label, String channel, String method, Object arguments) {
        // Builds the printed prefix once for the callbacks. A one-element reply means success, a
        // three-element reply means error, with its details left unprinted, and null means not
        // implemented.
        String call = label + channel + " " + method + " -> ";
        dart.invokeMethod(channel, method, arguments, new Result() {
            @Override
            public void success(Object result) {
                System.out.println(call + "success " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(call + "error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(call + "not implemented");
            }
        });
    }
}
