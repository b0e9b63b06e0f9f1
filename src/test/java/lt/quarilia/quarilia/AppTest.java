/*
 * Robolectric tests that start the main activity, take its engine's binary messenger, and drive
 * the app's platform channels the way Dart code would: the alarm channel, the emergency-shake
 * channel and the Firebase core host channel. The ring state sits in the AlarmState singleton and
 * its statics, so setUp stops any ring left over from an earlier test. The helpers turn each call
 * into a one-word answer (the result as a string, an error code, or notImplemented) and advance
 * the main looper's fake clock, so alarms, handlers and timeouts fire deterministically. The
 * assertions then read back shared preferences, the shadow alarm and notification managers, and
 * the services or activities that were started.
 */
package lt.quarilia.quarilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AlarmPlugin;
import unnamed.AlarmState;
import unnamed.AppOptions;
import unnamed.BinaryMessenger;
import unnamed.EmergencyShakeSettings;
import unnamed.FlutterEngine;
import unnamed.Result;

/** The app's jobs, called through MainActivity's engine as the Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String ALARM = "quarilia/alarm_volume";
    private static final String SHAKE = "quarilia/emergency_shake";
    /**
     * Each Firebase channel name is this prefix followed by the method name, as firebase() builds
     * it.
     */
    private static final String FIREBASE = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";
    /**
     * The preference key that holds the stop signal; the tests write microsecond timestamps to it,
     * as milliseconds times 1000.
     */
    private static final String SIGNAL = "flutter.quarilia_stop_alarm_signal_v1";

    private Application app;
    private BinaryMessenger dart;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Setting up the activity creates its engine; every call in these tests goes through that
        // engine's messenger unless a test replaces dart.
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().flutterEngine.dartExecutor.binaryMessenger;
        // Every media source reports a 60-second length with no preparation delay, so a started
        // ring keeps playing until something ends it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The ring state is static, so each test starts from silence.
        AlarmState.INSTANCE.stop(app);
    }

    /**
     * Arguments come as alternating keys and values; for example, call(ALARM,
     * "cancelMaximumAlarm", "id", 7) sends the map {id=7}.
     */
    private String call(String channel, String method, Object... pairs) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            arguments.put((String) pairs[i], pairs[i + 1]);
        }
        // A one-slot array lets the anonymous Result store the answer. It is read as soon as
        // invokeMethod returns, so only a reply given by then is seen, and null means there was
        // none.
        String[] answer = {null};
        dart.invokeMethod(channel, method, arguments, new Result() {
            public void success(Object result) {
                answer[0] = String.valueOf(result);
            }

            public void error(String code, String message, Object details) {
                // Errors collapse to their code, so tests compare codes such as alarm_arguments or
                // call_permission.
                answer[0] = code;
            }

            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }

    /**
     * Schedules the alarm with the given id at 5000 + id ms, so id 7 fires at 5007, with fixed
     * reminder and occurrence strings and previous notification ids 3 and 4.
     */
    private String schedule(int id) {
        return call(ALARM, "scheduleMaximumAlarm", "id", id, "atMillis", 5000L + id, "reminderId", "r",
                "occurrenceDate", "d", "previousNotificationIds", Arrays.asList(3, 4));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * The scheduled alarm ids are kept as a string set; null means no set is stored at all.
     */
    private Object storedIds() {
        return prefs("quarilia_maximum_alarm_ids").getStringSet("ids", null);
    }

    /**
     * Advances the main looper's fake clock and runs everything posted up to that time; idle(0)
     * runs only what is already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The tests take a non-null player as the sign that a ring is in progress.
     */
    private boolean ringing() {
        return AlarmState.INSTANCE.player != null;
    }

    /**
     * Fires the alarm receiver directly, with extras again given as alternating pairs, then drains
     * the looper so the receiver's work runs.
     */
    private void ring(String... extras) {
        Intent intent = new Intent(app, QuariLiaAlarmReceiver.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        idle(0);
    }

    @Test
    public void startBindsBothChannelsAndFirebase() throws Exception {
        // A call with no id answers alarm_arguments and getEnabled answers false, which shows that
        // both handlers are attached and that shake starts off.
        assertEquals("alarm_arguments", call(ALARM, "cancelMaximumAlarm"));
        assertEquals("false", call(SHAKE, "getEnabled"));
        assertTrue(firebase("initializeCore", null).get(0) instanceof List);
    }

    @Test
    public void scheduleSetsExactOrInexactAlarmWithExtrasAndStoresId() {
        // With exact alarms allowed, the alarm is exact, fires at 5007, targets the receiver and
        // carries the id, the occurrence date and the previous notification ids as extras.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertEquals("true", schedule(7));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(5007L, alarm.triggerAtTime);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(QuariLiaAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("alarmId", -1));
        assertEquals("d", intent.getStringExtra("occurrenceDate"));
        assertEquals(Arrays.asList(3, 4), intent.getIntegerArrayListExtra("previousNotificationIds"));
        assertEquals(Collections.singleton("7"), storedIds());

        // Without exact-alarm permission, scheduling still succeeds but the alarm gets a non-exact
        // window.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        schedule(8);
        assertFalse(alarms().getNextScheduledAlarm().getWindowLengthMs() == ShadowAlarmManager.WINDOW_EXACT);

        // getNextScheduledAlarm removed both earlier alarms from the shadow's list, so an empty
        // list here means the calls rejected for a missing atMillis or a missing id scheduled
        // nothing.
        assertEquals("alarm_arguments", call(ALARM, "scheduleMaximumAlarm", "id", 9));
        assertEquals("alarm_arguments", call(ALARM, "scheduleMaximumAlarm", "atMillis", 1L));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void cancelForgetsOneAlarmAndCancelAllForgetsEvery() {
        schedule(7);
        schedule(8);
        // Cancelling 7 leaves 8 as the next alarm; peek leaves that alarm in the list, unlike
        // getNext.
        assertEquals("true", call(ALARM, "cancelMaximumAlarm", "id", 7));
        assertEquals(8, shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarmId", 0));
        assertEquals(Collections.singleton("8"), storedIds());
        assertEquals("alarm_arguments", call(ALARM, "cancelMaximumAlarm"));

        schedule(9);
        // cancelAll removes every alarm and drops the stored id set entirely rather than leaving
        // it empty.
        assertEquals("true", call(ALARM, "cancelAllMaximumAlarms"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertNull(storedIds());
        // Methods the channel doesn't know answer notImplemented.
        assertEquals("notImplemented", call(ALARM, "snooze"));
    }

    @Test
    public void playRingsAndStopEndsTheRing() {
        // Play answers at once, and idling lets the ring start, after which the player, the
        // vibrator and the wake lock are all active.
        assertEquals("true", call(ALARM, "playMaximumAlarm"));
        idle(0);
        assertTrue(ringing());
        assertTrue(shadowOf(AlarmState.INSTANCE.vibrator).isVibrating());
        assertTrue(AlarmState.INSTANCE.wakeLock.isHeld());

        // Stop releases the player and the wake lock and clears pendingResult.
        assertEquals("true", call(ALARM, "stopMaximumAlarm"));
        assertFalse(ringing());
        assertNull(AlarmState.INSTANCE.wakeLock);
        assertNull(AlarmState.pendingResult);
    }

    @Test
    public void ringDropsItsIdAndCancelsPreviousNotifications() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notification 3 is listed as a previous id, so ringing alarm 5 cancels it, and the stored
        // ids 5 and 6 shrink to just 6.
        notifications.notify(3, new Notification());
        prefs("quarilia_maximum_alarm_ids").edit().putStringSet("ids", new java.util.HashSet<>(Arrays.asList("5", "6"))).commit();
        Intent intent = new Intent(app, QuariLiaAlarmReceiver.class).putExtra("alarmId", 5)
                .putIntegerArrayListExtra("previousNotificationIds", new java.util.ArrayList<>(Arrays.asList(3)));
        app.sendBroadcast(intent);
        idle(0);
        assertEquals(Collections.singleton("6"), storedIds());
        assertNull(shadowOf(notifications).getNotification(3));
        assertTrue(ringing());
    }

    @Test
    public void ringStaysSilentForHandledOccurrenceMutedChannelOrRecentStop() {
        // Reminder r has occurrence d1 taken and d2 skipped, so rings for either stay silent; the
        // entry with the other id makes sure the lookup matches by id.
        prefs("FlutterSharedPreferences").edit().putString("flutter.quarilia_reminders_v1",
                "[{\"id\":\"other\"},{\"id\":\"r\",\"takenDates\":[\"d1\"],\"skippedDates\":[\"d2\"]}]").commit();
        ring("reminderId", "r", "occurrenceDate", "d1");
        assertFalse(ringing());
        ring("reminderId", "r", "occurrenceDate", "d2");
        assertFalse(ringing());

        // A stop signal 4 s old keeps a new ring silent. Moving it 6 s back lets the following
        // cases reach the later rules, so the silence window lies between those two ages.
        prefs("FlutterSharedPreferences").edit().putLong(SIGNAL, (System.currentTimeMillis() - 4000) * 1000).commit();
        ring();
        assertFalse(ringing());
        prefs("FlutterSharedPreferences").edit().putLong(SIGNAL, (System.currentTimeMillis() - 6000) * 1000).commit();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // While the follow-up channel exists with importance 2, rings stay silent; the channel is
        // deleted again for the next case.
        notifications.createNotificationChannel(new NotificationChannel("medicine_followup_reminders_v1", "f", 2));
        ring();
        assertFalse(ringing());
        notifications.deleteNotificationChannel("medicine_followup_reminders_v1");

        // Notifications turned off for the app also keep the ring silent; once they are back on,
        // the unhandled occurrence d3 rings.
        shadowOf(notifications).setNotificationsEnabled(false);
        ring();
        assertFalse(ringing());
        shadowOf(notifications).setNotificationsEnabled(true);
        ring("reminderId", "r", "occurrenceDate", "d3");
        assertTrue(ringing());
    }

    @Test
    public void ringEndsOnCompletionOnTheSafetyNetOrOnALaterStopSignal() {
        ring();
        // Playback completion ends the ring and clears pendingResult.
        shadowOf(AlarmState.INSTANCE.player).invokeCompletionListener();
        assertFalse(ringing());
        assertNull(AlarmState.pendingResult);

        // The second ring starts 10 s after the first and must outlast whatever the first ring
        // scheduled; it then ends on its own within another 10 s.
        ring();
        idle(10_000);
        ring();
        idle(5_100);
        assertTrue("an earlier ring's safety net leaves a newer ring alone", ringing());
        idle(10_000);
        assertFalse(ringing());

        ring();
        idle(1000);
        assertTrue(ringing());
        // A signal newer than the ring's start is picked up by the 150 ms stop-signal poll, so 200
        // ms of idling is enough to end the ring.
        prefs("FlutterSharedPreferences").edit().putLong(SIGNAL, System.currentTimeMillis() * 1000).commit();
        idle(200);
        assertFalse(ringing());
    }

    @Test
    public void alarmPluginServesTheAlarmMethodsAndStopWritesTheSignal() {
        // A bare engine with only AlarmPlugin added serves the same alarm methods, and its stop
        // writes a signal no older than the call.
        FlutterEngine engine = new FlutterEngine(app);
        engine.add(new AlarmPlugin());
        dart = engine.dartExecutor.binaryMessenger;
        long before = System.currentTimeMillis() * 1000;
        assertEquals("true", call(ALARM, "stopMaximumAlarm"));
        assertTrue(prefs("FlutterSharedPreferences").getLong(SIGNAL, 0) >= before);
        assertEquals("true", schedule(7));
        assertEquals(Collections.singleton("7"), storedIds());
        assertEquals("alarm_arguments", call(ALARM, "scheduleMaximumAlarm", "id", 7));
        assertEquals("true", call(ALARM, "cancelAllMaximumAlarms"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void shakeChannelNeedsCallPermissionToTurnOnAndStartsOrStopsTheService() {
        // isSupported follows whether an accelerometer is present. Without CALL_PHONE, turning
        // shake on answers call_permission and leaves it off.
        assertEquals("false", call(SHAKE, "isSupported"));
        addAccelerometer();
        assertEquals("true", call(SHAKE, "isSupported"));
        assertEquals("call_permission", call(SHAKE, "setEnabled", "enabled", true));
        assertEquals("false", call(SHAKE, "getEnabled"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("true", call(SHAKE, "setEnabled", "enabled", true));
        assertEquals("true", call(SHAKE, "getEnabled"));
        // Enabling mirrors the flag into the Flutter preferences and starts the shake service;
        // disabling clears the flag and stops the service.
        assertTrue(flutterFlag());
        assertEquals(EmergencyShakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("true", call(SHAKE, "setEnabled", "enabled", false));
        assertFalse(flutterFlag());
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals("notImplemented", call(SHAKE, "shake"));
    }

    private boolean flutterFlag() {
        return prefs("FlutterSharedPreferences").getBoolean("flutter.quarilia_emergency_shake_enabled_v1", false);
    }

    private void addAccelerometer() {
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
    }

    /**
     * Feeds one accelerometer reading with only z set; the tests treat 24 as a peak and 23 as too
     * weak.
     */
    private void peak(EmergencyShakeService service, float z) {
        service.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, z}).build());
    }

    private EmergencyShakeService startService() {
        // Creates the service and delivers one start command with flags 0 and start id 1.
        return Robolectric.buildService(EmergencyShakeService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void serviceStopsItselfWithoutSettingPermissionOrSensor() {
        // The service stops itself until all three conditions hold: the setting is on, CALL_PHONE
        // is granted and an accelerometer is present. Then it stays in the foreground with
        // notification 2801 and listens to the sensor.
        assertTrue(shadowOf(startService()).isStoppedBySelf());
        EmergencyShakeSettings.setEnabled(app, true);
        assertTrue(shadowOf(startService()).isStoppedBySelf());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(shadowOf(startService()).isStoppedBySelf());
        addAccelerometer();
        EmergencyShakeService service = startService();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals(2801, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).hasListener(service));
    }

    private EmergencyShakeService runningService(String phone) {
        // The phone is inserted into the JSON text as it stands, so a phone containing a quote
        // makes the profile unparsable.
        prefs("FlutterSharedPreferences").edit().putString("flutter.quarilia_profile_v1", "{\"emergencyPhone\":\"" + phone + "\"}").commit();
        EmergencyShakeSettings.setEnabled(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        addAccelerometer();
        idle(1000);
        return startService();
    }

    /** Peaks after the given gaps in ms; answers whether a call is then pending. */
    private boolean shake(EmergencyShakeService service, long... gaps) {
        for (long gap : gaps) {
            idle(gap);
            peak(service, 24);
        }
        // A pending call shows up as a non-null callTimeout on the service.
        return service.callTimeout != null;
    }

    private Intent nextCall() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void threeShakesPromptThenCallTheProfilePhone() {
        EmergencyShakeService service = runningService("+370 (600) 12345");
        // Three peaks within 700 ms arm a call and post prompt notification 2802. Nothing is
        // dialled at 7.9 s; at 8.0 s an ACTION_CALL goes out with the spaces and brackets dropped
        // but the plus kept, and the prompt is removed.
        assertTrue(shake(service, 0, 300, 400));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(2802));
        idle(7900);
        assertNull(nextCall());
        idle(100);
        Intent call = nextCall();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+37060012345", call.getDataString());
        assertNull(shadowOf(notifications).getNotification(2802));
    }

    @Test
    public void shakeRulesWindowGapCooldownsAndCancel() {
        EmergencyShakeService service = runningService("+37060012345");
        // The weak 23 peak doesn't count, so with only the two strong peaks after it no call is
        // armed.
        peak(service, 23);
        assertFalse("a weak peak does not count", shake(service, 300, 300));
        idle(3000);
        // Peaks at 0, 300 and 2800 ms span more than 2.2 s.
        assertFalse("the 2.2 s window", shake(service, 0, 300, 2500));
        idle(3000);
        // Peaks at 0, 100 and 300 ms: the 100 ms gap is under 180 ms, so three peaks are never
        // counted.
        assertFalse("peaks under 180 ms apart", shake(service, 0, 100, 200));
        idle(3000);
        assertTrue(shake(service, 0, 300, 300));
        // With the trigger at time T, the call fires at T+8 s. The next try ends at T+48.6 s,
        // within 60 s of the trigger, and is refused; the one after ends at T+69.2 s and arms
        // again.
        idle(8000);
        assertNotNull(nextCall());
        assertFalse("60 s after a trigger", shake(service, 40_000, 300, 300));
        assertTrue(shake(service, 20_000, 300, 300));

        // The cancel broadcast clears the pending call, and nothing is dialled 8 s later. A shake
        // ending 8.6 s after the cancel is refused, while peaks at 10.6 to 11.2 s, past the 10 s
        // cooldown, arm again.
        app.sendBroadcast(new Intent("lt.quarilia.quarilia.CANCEL_SHAKE_CALL").setPackage(app.getPackageName()));
        idle(0);
        assertNull(service.callTimeout);
        idle(8000);
        assertNull("a cancelled call is not placed", nextCall());
        assertFalse("10 s after a cancel", shake(service, 0, 300, 300));
        assertTrue(shake(service, 2000, 300, 300));
    }

    @Test
    public void invalidPhonesCallNobody() {
        // A number that is too short, a plus that isn't leading, a doubled plus, and a profile
        // that isn't valid JSON each lead to no armed call and no dial. Each service is destroyed
        // before the next phone starts a fresh one.
        for (String phone : new String[]{"1234", "370+60012345", "++37060012345", "\"broken"}) {
            EmergencyShakeService service = runningService(phone);
            assertFalse(phone, shake(service, 0, 300, 300));
            idle(9000);
            assertNull(phone, nextCall());
            service.onDestroy();
        }
    }

    @Test
    public void receiverRestartsOnBootAndDisablesShake() {
        // On boot with shake off nothing is started; with shake on, the service is started again.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        app.sendBroadcast(boot);
        idle(0);
        assertNull("off stays off", shadowOf(app).getNextStartedService());

        EmergencyShakeSettings.setEnabled(app, true);
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(boot);
        idle(0);
        assertNotNull(shadowOf(app).getNextStartedService());

        // The disable broadcast clears both the Flutter flag and the native setting, and stops the
        // service.
        prefs("FlutterSharedPreferences").edit().putBoolean("flutter.quarilia_emergency_shake_enabled_v1", true).commit();
        app.sendBroadcast(new Intent("lt.quarilia.quarilia.DISABLE_SHAKE").setPackage(app.getPackageName()));
        idle(0);
        assertFalse(flutterFlag());
        assertFalse(EmergencyShakeSettings.isEnabled(app));
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    /**
     * Sends a raw message on a Firebase channel and polls up to 500 times, 10 ms apart (about 5
     * s). It sleeps so work on other threads can finish and idles so replies posted to the main
     * looper arrive; it returns null if no reply came.
     */
    private List<?> firebase(String method, Object message) throws InterruptedException {
        Object[] reply = {null};
        dart.send(FIREBASE + method, message, answer -> reply[0] = answer);
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        return (List<?>) reply[0];
    }

    @Test
    public void firebaseRepliesOnceEachTaskCompletes() throws Exception {
        AppOptions options = new AppOptions("key", "1:123:android:abc", "123", "project");
        // initializeApp replies with the app's description, and initializeCore then lists
        // test-app. A second initializeApp with the same name replies with three elements, the
        // [code, message, details] shape of a failure.
        List<?> initialized = firebase("initializeApp", Arrays.asList("test-app", options));
        assertTrue(initialized.get(0).toString().contains("name=test-app"));
        assertTrue(firebase("initializeCore", null).get(0).toString().contains("test-app"));
        assertEquals(3, firebase("initializeApp", Arrays.asList("test-app", options)).size());
        // The test resources hold no options, so optionsFromResource fails and the reply starts
        // with the exception's simple class name.
        assertEquals("IllegalStateException", firebase("optionsFromResource", null).get(0));
    }
}
