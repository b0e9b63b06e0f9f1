/*
 * Plays a medicine alarm when a scheduled broadcast arrives. It first drops the alarm id from a
 * stored id set. It then returns without sound if the reminder occurrence is already in the
 * Flutter data's takenDates or skippedDates, if notifications are disabled, if the follow-up
 * channel is below default importance, or if a stop signal was written less than 5 s ago.
 * Otherwise it keeps the broadcast alive with goAsync, takes a 20 s wake lock, vibrates, posts a
 * stop-signal watcher and plays a raw sound. The player, vibrator, wake lock and pending result
 * are stored in the shared AlarmState object.
 */
package lt.quarilia.quarilia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AlarmState;
import unnamed.AlarmStopper;
import unnamed.CompletionListener;
import unnamed.DelayedAction;
import unnamed.ReminderRunnable;

public final class QuariLiaAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        // -1 is the default when the extra is absent, and negative ids skip the set update.
        int alarmId = intent.getIntExtra("alarmId", -1);

        if (alarmId >= 0) {
            SharedPreferences triggered = context.getSharedPreferences("quarilia_maximum_alarm_ids", Context.MODE_PRIVATE);
            Set<String> storedSet = triggered.getStringSet("ids", SetsKt.emptySet());

            // Copied because the set returned by getStringSet must not be modified in place.
            Set<String> ids = CollectionsKt.toMutableSet(storedSet);
            ids.remove(String.valueOf(alarmId));

            triggered.edit().putStringSet("ids", ids).apply();
        }


        // Skip the alarm if this occurrence was already marked as taken or skipped.
        String reminderId = intent.getStringExtra("reminderId");
        // This check runs before anything is shown, and any JSON error is swallowed, so malformed
        // data lets the alarm play.
        if (reminderId != null) {
            String occurrenceDate = intent.getStringExtra("occurrenceDate");

            if (occurrenceDate != null && !reminderId.isEmpty() && !occurrenceDate.isEmpty()) {
                try {

                    SharedPreferences preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
                    String loadReminders = preferences.getString("flutter.quarilia_reminders_v1", null);
                    if (loadReminders != null) {
                        JSONArray remindersArray = new JSONArray(loadReminders);

                        for (int i = 0; i < remindersArray.length(); i++) {
                            JSONObject reminder = remindersArray.getJSONObject(i);

                            // Only the first reminder with a matching id is examined; the loop
                            // breaks after it.
                            if (Intrinsics.areEqual(reminder.optString("id"), reminderId)) {
                                JSONArray takenDates = reminder.optJSONArray("takenDates");
                                boolean alreadyTaken = false;


                                if (takenDates != null) {
                                    int j = 0;
                                    int length = takenDates.length();

                                    while (j < length) {
                                        if (Intrinsics.areEqual(takenDates.optString(j), occurrenceDate)) {
                                            alreadyTaken = true;
                                            break;
                                        }
                                        j++;

                                    }
                                }
                                // Returning before goAsync ends the broadcast normally, with no
                                // sound or vibration.
                                if (alreadyTaken) return;
                                JSONArray skippedDates = reminder.optJSONArray("skippedDates");

                                boolean alreadySkipped = false;

                                if (skippedDates != null) {
                                    int j = 0;
                                    int length = skippedDates.length();

                                    while (j < length) {
                                        if (Intrinsics.areEqual(skippedDates.optString(j), occurrenceDate)) {
                                            alreadySkipped = true;
                                            break;
                                        }

                                        j++;
                                    }
                                }
                                if (alreadySkipped) return;
                                break;
                            }

                        }
                    }
                } catch (Exception ignored) {

                }
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.areNotificationsEnabled()) {
            // Earlier notifications listed in the intent are cancelled whenever notifications are
            // enabled, even if the channel check below then stops the alarm.
            List<Integer> previousNotificationIds = intent.getIntegerArrayListExtra("previousNotificationIds");
            if (previousNotificationIds == null) {
                previousNotificationIds = CollectionsKt.emptyList();
            }

            Iterator<Integer> integers = previousNotificationIds.iterator();

            while (integers.hasNext()) {
                Integer notificationId = integers.next();
                notificationManager.cancel(notificationId);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManager.getNotificationChannel("medicine_followup_reminders_v1");
                // A missing channel does not block the alarm; only an existing channel lowered
                // below default importance does.
                if ((channel != null) && channel.getImportance() < NotificationManager.IMPORTANCE_DEFAULT) {
                    return;
                }

            }

            AlarmState alarmState = AlarmState.INSTANCE;
            // From here the broadcast stays pending until finish is called. The dismissed path
            // finishes at once; otherwise the result is stored in AlarmState.
            PendingResult pendingResult = goAsync();
            Context context1 = context.getApplicationContext();

            alarmState.init(context1);

            // The stop signal is stored in microseconds; ignore alarms within 5 s of it.
            long dismissedBefore = context1.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getLong("flutter.quarilia_stop_alarm_signal_v1", 0L);
            long timestamp = System.currentTimeMillis();
            // Milliseconds times 1000 gives microseconds, the unit of the stop signal. Example: a
            // signal written 3 s ago gives an age of 3,000,000, which is below 5,000,001, so the
            // alarm is skipped. A zero or future signal does not skip it.
            long now = timestamp * 1000L;
            long age = now - dismissedBefore;
            boolean dismissedRecently = dismissedBefore > 0L && 0L <= age && age < 5000001L;

            if (dismissedRecently) {
                pendingResult.finish();
            } else {

                Ref.LongRef holder = new Ref.LongRef();
                synchronized (alarmState) {
                    // The increment runs under the AlarmState lock, so each alarm gets a new
                    // counter value. holder carries it to AlarmStopper, and activeId carries it to
                    // the watcher.
                    holder.element = AlarmState.counter += 1L;
                    AlarmState.pendingResult = pendingResult;
                }

                PowerManager powerManager = (PowerManager) context1.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wakelock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "QuariLia:MedicineAlarm");
                // The 20 s timeout lets the lock lapse by itself, later than the 15 s timer posted
                // below.
                wakelock.acquire(20000L);
                alarmState.wakeLock = wakelock;

                Vibrator vibrator = (Vibrator) context1.getSystemService(Context.VIBRATOR_SERVICE);
                alarmState.vibrator = vibrator;
                // Alternating off/on durations in ms, played once (repeat -1): the on phases are
                // 1.5, 1.5, 2 and 2.5 s, and the whole pattern lasts 8.4 s. The amplitudes below
                // are 0 for the off slots and 255 (full) for the on slots.
                long[] pattern = new long[]{0L, 1500L, 250L, 1500L, 250L, 2000L, 400L, 2500L};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, new int[]{0, 255, 0, 255, 0, 255, 0, 255}, -1), new android.media.AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
                } else {
                    vibrator.vibrate(pattern, -1);
                }

                AlarmStopper stopper = new AlarmStopper(5, context1, holder);


                long activeId = holder.element;
                Handler signalHandler = new Handler(Looper.getMainLooper());
                // Polled first after 150 ms; dismissedBefore is passed as the signal value already
                // seen at start.
                ReminderRunnable stopSignalWatcher = new ReminderRunnable(activeId, context1, dismissedBefore);
                signalHandler.postDelayed(stopSignalWatcher, 150L);

                try {
                    Resources resources = context1.getResources();

                    AssetFileDescriptor afd = resources.openRawResourceFd(R.raw.quarilia_alarm);
                    MediaPlayer player = new MediaPlayer();
                    player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());

                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // MediaPlayer allows closing the descriptor as soon as setDataSource returns.
                    afd.close();
                    player.setVolume(1.0F, 1.0F);
                    CompletionListener completionListener = new CompletionListener(stopper);
                    // When playback ends naturally, the stopper runs.
                    player.setOnCompletionListener(completionListener);
                    player.prepare();
                    player.start();
                    alarmState.player = player;
                    Handler safetyNetCancel = new Handler(Looper.getMainLooper());
                    // Runs the stopper 15 s after the sound starts, in case playback has not
                    // completed by then.
                    safetyNetCancel.postDelayed(new DelayedAction(stopper, 6), 15000L);
                } catch (Exception e) {
                    // Any failure while loading or starting the sound runs the stopper at once,
                    // instead of waiting for completion or the 15 s timer.
                    stopper.invoke();
                }
            }
        }
    }
}
