/*
 * A foreground service keeps an accelerometer listener and a partial wake lock alive while the
 * emergency shake setting is on. onStartCommand checks the setting, the CALL_PHONE permission and
 * the sensor, then shows an ongoing notification and registers for samples. onSensorChanged counts
 * strong jolts; on the third within a time window it reads the emergency number from the Flutter
 * profile, posts a cancel prompt and schedules a CallTimeoutRunnable 8 s later on the main
 * handler. A non-null callTimeout marks a pending call, and cancelCall removes it, whether reached
 * from EmergencyShakeReceiver or from onDestroy.
 */
package lt.quarilia.quarilia;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.CallTimeoutRunnable;
import unnamed.NotificationBuilders;
import unnamed.EmergencyShakeSettings;

public final class EmergencyShakeService extends Service implements SensorEventListener {
    /**
     * Posting and removeCallbacks both go through this one main-looper handler, so cancelCall can
     * withdraw the runnable that onSensorChanged posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SensorManager sensorManager;
    public NotificationManager notificationManager;


    /**
     * elapsedRealtime of the last jolt that was counted; it spaces counted jolts at least 180 ms
     * apart.
     */
    public long lastShakeMillis = 0;
    public PowerManager.WakeLock wakeLock;
    /**
     * elapsedRealtime before which jolts are ignored. It is set 60 s ahead when a call is
     * triggered and 10 s ahead by cancelCall.
     */
    public long cooldownUntil = 0;

    /**
     * Non-null only while a call countdown is pending; onSensorChanged ignores every sample during
     * that time.
     */
    @Nullable
    public CallTimeoutRunnable callTimeout;


    /**
     * Jolts counted in the current window. It is reset when the window expires and when a call is
     * triggered.
     */
    public int shakeCount = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service only runs in started mode; binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published statically so EmergencyShakeReceiver can call cancelCall without binding.
        instance = this;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The ongoing status is of low importance and the cancel prompt of high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.notificationManager.createNotificationChannel(
                        new NotificationChannel(
                                "quarilia_emergency_shake_status",
                                "QuariLia skubus kontaktas",
                                NotificationManager.IMPORTANCE_LOW
                        )
                );
                this.notificationManager.createNotificationChannel(
                        new NotificationChannel(
                                "quarilia_emergency_shake_call",
                                "QuariLia skambučio atšaukimas",
                                NotificationManager.IMPORTANCE_HIGH
                        )
                );
        }

    }


    /**
     * elapsedRealtime at which the current 2.2 s counting window began.
     */
    public long windowStartMillis = 0;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each of these three guards stops the service and returns START_NOT_STICKY, so the system
        // does not restart a service that cannot work.
        if (!EmergencyShakeSettings.isEnabled(this)) {
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Without CALL_PHONE a triggered emergency call could not be placed, so detection is not
        // started.
        if ( this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        Sensor accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Below API 26 there are no channels, and newNotificationBuilder ignores the id.
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "quarilia_emergency_shake_status" : null;
        // The action sends DISABLE_SHAKE to EmergencyShakeReceiver.
        Notification notification = (this.newNotificationBuilder(channelId)).setSmallIcon(R.drawable.ic_stat_quarilia)
                .setContentTitle("QuariLia: skubus kontaktas")
                .setContentText("Kratymo atpažinimas įjungtas")
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 2800, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(
                        new android.app.Notification.Action.Builder(null, "Išjungti", Objects.requireNonNull(PendingIntent.getBroadcast(this, 2803, (new Intent(this, EmergencyShakeReceiver.class)).setAction("lt.quarilia.quarilia.DISABLE_SHAKE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))).build()
                ).build();
        // From API 34 the service type is passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Foreground id 2801 differs from the prompt id 2802, so cancelling the prompt leaves
            // the status notification in place.
            this.startForeground(2801, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
        }
        else {
            this.startForeground(2801, notification);
        }
        // onStartCommand can run again on the same instance, so a lock that is already held is
        // reused. The partial wake lock is released in onDestroy.
        if (this.wakeLock == null || !this.wakeLock.isHeld()) {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLockCreated = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "QuariLia:EmergencyShake");
            wakeLockCreated.acquire();
            this.wakeLock = wakeLockCreated;
        }
        // Unregistering first keeps a repeated start on the same instance from stacking listener
        // registrations.
        this.sensorManager.unregisterListener(this);
        // The rate is given in microseconds: 200000 µs asks for about one sample every 0.2 s, i.e.
        // 5 per second.
        this.sensorManager.registerListener(this, accelerometer, 200000);
        // START_STICKY lets the system recreate the service after killing it. The rerun of
        // onStartCommand repeats all checks and never reads the intent, so a null intent does no
        // harm.
        return Service.START_STICKY;
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // While a call countdown is pending, new samples cannot start a second one.
        if (callTimeout != null) return;


        // Evaluate the latest accelerometer sample and trigger emergency flow on deliberate shakes.
        final float[] values = event.values;
        final double magnitude = Math.sqrt(
                ((double) values[0] * values[0]) +
                        ((double) values[1] * values[1]) +
                        ((double) values[2] * values[2])
        );

        // Deviation of the acceleration magnitude from standard gravity, in m/s². Example: a
        // sample of (25, 0, 0) gives a magnitude of 25 and a deviation of 15.19, which passes. A
        // sample of (20, 10, 5) gives a magnitude of about 22.91 and a deviation of 13.1, which is
        // ignored.
        final double gForce = Math.abs(magnitude - 9.81);
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes cannot shift
        // the windows or cooldowns.
        final long now = SystemClock.elapsedRealtime();
        if (gForce < 14) return;
        if (now < cooldownUntil) return;
        // Jolts closer than 180 ms to the last counted one are treated as part of the same shake.
        if ((now - lastShakeMillis) < 180) return;
        // A jolt more than 2200 ms after the window start opens a new window. Example: jolts at 0,
        // 500 and 1000 ms reach a count of 3. Jolts at 0, 500 and 2300 ms restart the count at 1
        // with the third jolt.
        if ((now - windowStartMillis) > 2200) {
            windowStartMillis = now;
            shakeCount = 0;
        }
        lastShakeMillis = now;
        shakeCount += 1;

        // The third counted jolt in a window triggers the call flow.
        if (shakeCount < 3) return;

        shakeCount = 0;
        // The 60 s cooldown is set before the number lookup, so shakes stay ignored for a minute
        // even when no valid number is found.
        cooldownUntil = now + 60_000;

        // Read the emergency phone from the Flutter profile; keep only digits and '+',
        // accept 5 to 20 characters with at most one '+' at the start.
        String phone = null;
        final String profileJson = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .getString("flutter.quarilia_profile_v1", null);
        if (profileJson != null) {
            String rawPhone = "";
            try {
                // optString returns "" when the key is absent, and a parse failure leaves rawPhone
                // empty; both give an empty candidate, which the length check rejects.
                rawPhone = new JSONObject(profileJson).optString("emergencyPhone");
            } catch (Exception ignored) {
            }
            final StringBuilder digits = new StringBuilder();
            for (int i = 0; i < rawPhone.length(); i++) {
                final char c = rawPhone.charAt(i);
                if (Character.isDigit(c) || c == '+') {
                    digits.append(c);
                }
            }
            final String candidate = digits.toString();
            final int length = candidate.length();
            if (length >= 5 && length < 21) {
                int plusCount = 0;
                for (int i = 0; i < candidate.length(); i++) {
                    if (candidate.charAt(i) == '+') {
                        plusCount++;
                    }
                }
                // indexOf('+') <= 0 allows a '+' only at index 0, or no '+' at all (-1). Example:
                // "+12345" is accepted, while "123+45" is rejected.
                if (plusCount <= 1 && candidate.indexOf('+') <= 0) {
                    phone = candidate;
                }
            }
        }
        // Without a valid number nothing is shown or scheduled, but the 60 s cooldown still holds.
        if (phone == null) return;


        final CallTimeoutRunnable runnable = new CallTimeoutRunnable(16, this, phone);
        // Assigned before posting, so further samples are ignored and cancelCall can find and
        // remove the runnable.
        callTimeout = runnable;
        final String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "quarilia_emergency_shake_call" : null;

        // Prompt id 2802 is the one cancelCall removes. Its Atšaukti action broadcasts
        // CANCEL_SHAKE_CALL to EmergencyShakeReceiver, and its title announces the same 8 s as the
        // delay below.
        notificationManager.notify(
                2802,

                (this.newNotificationBuilder(channelId))
                        .setSmallIcon(R.drawable.ic_stat_quarilia)
                        .setContentTitle("QuariLia: skambutis už 8 s.")
                        .setContentText("Kratymas atpažintas. Spauskite Atšaukti, jei skambutis nereikalingas.")
                        .setAutoCancel(false)
                        .addAction(

                                new android.app.Notification.Action.Builder(
                                        null,
                                        "Atšaukti",
                                        Objects.requireNonNull(
                                                PendingIntent.getBroadcast(
                                                        this,
                                                        2804,
                                                        new Intent(
                                                                this,
                                                                EmergencyShakeReceiver.class
                                                        ).setAction("lt.quarilia.quarilia.CANCEL_SHAKE_CALL"),
                                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                                )
                                        )
                                ).build()
                        ).build()
        );
        // This delay must stay in step with the 8 s shown in the prompt title.
        handler.postDelayed(runnable, 8_000L);
    }

    @Override
    public void onDestroy() {

        // A pending call is withdrawn before teardown, so it cannot fire after the service is
        // destroyed.
        this.cancelCall();
        this.sensorManager.unregisterListener(this);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        this.wakeLock = null;
        // The field is cleared only if it still points to this object, so a newer instance that
        // has already replaced it is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Also runs when no call is pending: it still removes the prompt and sets a 10 s cooldown.
     * That cooldown replaces the 60 s one set at trigger time, so shakes count again 10 s after a
     * cancel.
     */
    public void cancelCall() {
        if (callTimeout != null)
        {
            handler.removeCallbacks(callTimeout);
        }
        this.callTimeout = null;
        this.notificationManager.cancel(2802);

        long now = SystemClock.elapsedRealtime();
        cooldownUntil = now + 10000L;
    }
    @SuppressWarnings("deprecation")
    public Notification.Builder newNotificationBuilder(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return  NotificationBuilders.createBuilder(this, channelId);
        } else {
            return new Notification.Builder(this);
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy; null while no service exists.
     */
    public static EmergencyShakeService instance = null;

}
