/*
 * Answers named calls sent from Flutter over a method channel, using the activity as the Android
 * context. The selector fixed at construction chooses the command set: 0 handles the "maximum
 * alarm" commands and any other value handles the emergency-shake commands. Alarm commands share
 * one private preferences file, "quarilia_maximum_alarm_ids", whose "ids" string set holds alarm
 * ids as decimal text. Cancelling rebuilds a PendingIntent from an id and the receiver class, then
 * removes that id from the set. Each call finishes with exactly one success, error or
 * notImplemented reply.
 */
package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lt.quarilia.quarilia.MainActivity;
import lt.quarilia.quarilia.QuariLiaAlarmReceiver;

public final class ActivityMethodHandler implements MethodCallHandler {

    /**
     * Chosen by the creator and never changed; 0 selects the alarm commands and any other value
     * selects the shake commands.
     */
    public final int selector;

    public final MainActivity activity;

    public ActivityMethodHandler(MainActivity activity, int id) {
        this.selector = id;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        Context context;
        switch (this.selector) {
            case 0:
                String method = call.method;
                context = this.activity;
                if (method.equals("scheduleMaximumAlarm")) {
                    Number number = call.argument("id");
                    // Channel numbers may arrive as Integer or Long, so the value is read as
                    // Number; intValue truncates a Long that does not fit in an int.
                    Integer id = number == null ? null : number.intValue();
                    Number atMillisNumber = call.argument("atMillis");
                    Long atMillis = atMillisNumber == null ? null : atMillisNumber.longValue();
                    if (id != null && atMillis != null) {
                        String reminderId = call.argument("reminderId");
                        String occurrenceDate = call.argument("occurrenceDate");
                        List notificationIds = call.argument("previousNotificationIds");
                        // A missing reminder id or date becomes "" and a missing id list becomes
                        // an empty list, so only id and time are required.
                        MaximumAlarmScheduler.schedule(context, id, atMillis, reminderId == null ? "" : reminderId, occurrenceDate == null ? "" : occurrenceDate, notificationIds == null ? CollectionsKt.emptyList() : notificationIds);
                        result.success(Boolean.TRUE);
                    } else {
                        result.error("alarm_arguments", "Missing alarm id or time", null);
                    }
                } else if (method.equals("playMaximumAlarm")) {
                    // Sends an explicit broadcast to the receiver at once, with no scheduling and
                    // no extras.
                    context.sendBroadcast(new Intent(context, QuariLiaAlarmReceiver.class));
                    result.success(Boolean.TRUE);
                } else if (method.equals("stopMaximumAlarm")) {
                    AlarmState.INSTANCE.stop(context.getApplicationContext());
                    result.success(Boolean.TRUE);
                } else if (method.equals("cancelAllMaximumAlarms")) {
                    SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
                    Set<String> storedIds = preferences.getStringSet("ids", SetsKt.emptySet());
                    // Iterates over a copy, because Android requires that the set returned by
                    // getStringSet is not changed.
                    Set<String> ids = CollectionsKt.toSet(storedIds);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    for (String next : ids) {
                        // Entries that are not decimal integers are skipped, but the clear below
                        // still drops them.
                        Integer alarmId = StringsKt.toIntOrNull(next);
                        if (alarmId != null) {
                            // Android matches a PendingIntent by request code and an equal intent.
                            // So this can only cancel an alarm created with the same id as its
                            // request code and an intent for this receiver.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmId, new Intent(context, QuariLiaAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            alarmManager.cancel(broadcast);
                        }
                    }
                    // Drops the whole set after the loop, even for ids that had no matching alarm.
                    preferences.edit().remove("ids").apply();
                    result.success(Boolean.TRUE);
                } else if (method.equals("cancelMaximumAlarm")) {
                    Number number = call.argument("id");
                    Integer id = number == null ? null : number.intValue();
                    if (id == null) {
                        result.error("alarm_arguments", "Missing alarm id", null);
                    } else {
                        int alarmId = id;
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmId, new Intent(context, QuariLiaAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        alarmManager.cancel(broadcast);
                        SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
                        Set<String> storedIds = preferences.getStringSet("ids", SetsKt.emptySet());
                        // The copy lets the id be removed without changing the set Android
                        // returned. If the id is absent, the same contents are written back.
                        Set<String> ids = CollectionsKt.toMutableSet(storedIds);
                        ids.remove(String.valueOf(alarmId));
                        preferences.edit().putStringSet("ids", ids).apply();
                        result.success(Boolean.TRUE);
                    }
                } else {
                    result.notImplemented();
                }
                return;
            default:
                String argument = call.method;
                int hashCode = argument.hashCode();
                context = this.activity;
                // Hash comparisons only narrow the candidates, and equals confirms the name. Any
                // name that fails both, including a hash collision, reaches notImplemented below.
                if (hashCode != -572733685) {
                    if (hashCode != 1158616740) {
                        if (hashCode == 1364071551 && argument.equals("setEnabled")) {
                            // Only an explicit Boolean true enables the feature; a missing or
                            // non-Boolean argument means disable.
                            boolean enabled = Intrinsics.areEqual(call.argument("enabled"), Boolean.TRUE);
                            // The permission check applies only when enabling, so disabling
                            // succeeds even without CALL_PHONE and stores nothing on failure.
                            if (enabled && context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                result.error("call_permission", "Call permission is required", null);
                                return;
                            }
                            // Writes the flag under the "flutter."-prefixed key in the file that
                            // Flutter's shared_preferences plugin reads, then also passes it to
                            // EmergencyShakeSettings.
                            context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putBoolean("flutter.quarilia_emergency_shake_enabled_v1", enabled).apply();
                            EmergencyShakeSettings.setEnabled(context, enabled);
                            result.success(Boolean.TRUE);
                            return;
                        }
                    } else if (argument.equals("isSupported")) {
                        // Reports support as whether the device has a default accelerometer.
                        Boolean supported = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
                        result.success(supported);
                        return;
                    }
                } else if (argument.equals("getEnabled")) {
                    Boolean enabled = EmergencyShakeSettings.isEnabled(context);
                    result.success(enabled);
                    return;
                }
                result.notImplemented();
                return;
        }
    }
}
