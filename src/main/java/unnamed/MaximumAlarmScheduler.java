/*
 * Schedules a wake-up broadcast to QuariLiaAlarmReceiver and records its id in a stored set. The
 * alarm id is also the broadcast's request code, so scheduling the same id again updates that
 * pending intent rather than adding another.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lt.quarilia.quarilia.QuariLiaAlarmReceiver;

/**
 * Schedules the maximum alarm: a wake-up broadcast to QuariLiaAlarmReceiver whose id is kept in
 * the stored set.
 */
public final class MaximumAlarmScheduler {

    private MaximumAlarmScheduler() {
    }

    public static void schedule(Context context, int id, long atMillis, String reminderId, String occurrenceDate,
                                List<Integer> previousNotificationIds) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A null reminder or occurrence date becomes an empty string and a null id list an empty
        // list, so the receiver finds every extra.
        Intent intent = new Intent(context, QuariLiaAlarmReceiver.class)
                .putExtra("alarmId", id)
                .putExtra("reminderId", reminderId == null ? "" : reminderId)
                .putExtra("occurrenceDate", occurrenceDate == null ? "" : occurrenceDate)
                .putIntegerArrayListExtra(
                        "previousNotificationIds",
                        new ArrayList<Integer>(previousNotificationIds == null
                                ? Collections.<Integer>emptyList()
                                : previousNotificationIds)
                );
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // From Android 12, without exact-alarm permission, an inexact alarm is set that may fire
        // late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms()) {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, pendingIntent);
        } else {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMillis, pendingIntent);
        }
        SharedPreferences preferences = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
        // The stored set is copied before the add because a set from getStringSet must not be
        // changed; a repeated id adds no second entry.
        Set<String> ids = new LinkedHashSet<String>(preferences.getStringSet("ids", Collections.<String>emptySet()));
        ids.add(String.valueOf(id));
        preferences.edit().putStringSet("ids", ids).apply();
    }
}
