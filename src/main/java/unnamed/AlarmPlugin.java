/*
 * Connects a Flutter method channel to Android alarm handling. onMethodCall dispatches five method
 * names: scheduling goes to MaximumAlarmScheduler, cancelling goes through AlarmManager, playing
 * sends an immediate broadcast, and stopping writes a flag to shared preferences. The state these
 * share is the application context and a "quarilia_maximum_alarm_ids" string set of ids, which
 * cancelAlarm trims and cancelAllMaximumAlarms walks. onAttachedToEngine must run before any call,
 * since it sets the context and registers the handler.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AlarmPlugin implements FlutterPlugin, MethodCallHandler {

    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        // The channel name must match the one the Dart side calls.
        channel = new MethodChannel(binding.binaryMessenger, "quarilia/alarm_volume");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops calls reaching this object; the context and channel fields
        // stay set.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "scheduleMaximumAlarm": {
                // Arguments are read as Number because the Flutter standard codec may deliver a
                // Dart int as Integer or Long, and intValue and longValue accept either.
                Number idNumber = call.argument("id");
                Integer id = null;
                if (idNumber != null) {
                    id = idNumber.intValue();
                }
                Number atMillisNumber = call.argument("atMillis");
                Long atMillis = null;
                if (atMillisNumber != null) {
                    atMillis = atMillisNumber.longValue();
                }
                // Only id and atMillis are required; the other three arguments may be absent and
                // are passed on as null.
                if (id == null || atMillis == null) {
                    result.error("alarm_arguments", "Missing alarm id or time", null);
                    return;
                }
                String reminderId = call.argument("reminderId");
                String occurrenceDate = call.argument("occurrenceDate");
                List<Integer> previousNotificationIds = call.argument("previousNotificationIds");
                MaximumAlarmScheduler.schedule(context, id, atMillis, reminderId, occurrenceDate, previousNotificationIds);
                result.success(true);
                break;
            }
            case "cancelMaximumAlarm": {
                Number idNumber = call.argument("id");
                Integer id = null;
                if (idNumber != null) {
                    id = idNumber.intValue();
                }
                if (id == null) {
                    result.error("alarm_arguments", "Missing alarm id", null);
                    return;
                }
                cancelAlarm(id);
                result.success(true);
                break;
            }
            case "playMaximumAlarm": {
                // Broadcasts to the receiver at once, with no AlarmManager scheduling and no alarm
                // id.
                context.sendBroadcast(buildAlarmIntent());
                result.success(true);
                break;
            }
            // Stores the current time multiplied by 1000 (5 ms gives 5000) under a
            // "flutter."-prefixed key in the FlutterSharedPreferences file, which the Flutter
            // shared_preferences plugin reads.
            case "stopMaximumAlarm": {
                // Writes a stop signal into the Flutter shared preferences.
                context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("flutter.quarilia_stop_alarm_signal_v1", System.currentTimeMillis() * 1000L)
                        .apply();
                result.success(true);
                break;
            }
            case "cancelAllMaximumAlarms": {
                SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
                // The loop walks this copy while each cancelAlarm call rewrites the stored set.
                Set<String> ids = new LinkedHashSet<String>(preferences.getStringSet("ids", Collections.<String>emptySet()));
                for (String id : ids) {
                    // Stored ids that are not valid integers are skipped.
                    Integer value;
                    try {
                        value = Integer.valueOf(id);
                    } catch (NumberFormatException e) {
                        value = null;
                    }
                    // For stored {"12","x"}, alarm 12 is cancelled and removed, while "x" stays in
                    // the set.
                    if (value != null) {
                        cancelAlarm(value);
                    }
                }
                result.success(true);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Builds an explicit intent naming the receiver class under the app's package: package a.b
     * gives a.b.QuariLiaAlarmReceiver. Because the intent has no action or extras, alarms differ
     * only by request code.
     */
    public Intent buildAlarmIntent() {
        return new Intent()
                .setClassName(
                        context.getPackageName(),
                        context.getPackageName() + ".QuariLiaAlarmReceiver"
                );
    }

    public void cancelAlarm(int id) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntents match on request code and intent fields, not extras, so id plus this
        // intent selects the alarm. FLAG_UPDATE_CURRENT returns one even when none existed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                buildAlarmIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        manager.cancel(pendingIntent);
        SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
        // A new set is written back because the set returned by getStringSet must not be edited;
        // an absent id leaves it unchanged.
        Set<String> ids = new LinkedHashSet<String>(preferences.getStringSet("ids", Collections.<String>emptySet()));
        ids.remove(String.valueOf(id));
        preferences.edit().putStringSet("ids", ids).apply();
    }
}
