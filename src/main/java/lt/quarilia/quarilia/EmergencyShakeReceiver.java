/*
 * Handles the broadcasts that control the shake-triggered emergency call. After a boot or app
 * update it re-applies the stored enabled setting. DISABLE_SHAKE clears the Flutter-side flag and
 * turns detection off. CANCEL_SHAKE_CALL aborts a pending call on the running
 * EmergencyShakeService, which it reaches through that class's static instance field.
 */
package lt.quarilia.quarilia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import unnamed.EmergencyShakeSettings;

public final class EmergencyShakeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so broadcasts without an action
        // are dropped here.
        if (action == null) return;

        switch (action) {
            case "android.intent.action.BOOT_COMPLETED":
            case "android.intent.action.MY_PACKAGE_REPLACED":
                // Restart shake detection after a reboot or app update if it was enabled.
                // Shake detection is re-applied only when the stored setting is on. Any failure
                // while re-enabling is swallowed so the broadcast still completes.
                if (EmergencyShakeSettings.isEnabled(context)) {
                    try {
                        EmergencyShakeSettings.setEnabled(context, true);
                    } catch (Exception ignored) {

                    }
                }
                break;
            case "lt.quarilia.quarilia.DISABLE_SHAKE":
                // Writes the key in the Flutter preference file, where keys carry the "flutter."
                // prefix, so the Dart side also sees the feature as off; setEnabled(false) then
                // turns detection off natively.
                context
                        .getSharedPreferences(
                                "FlutterSharedPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
                        .putBoolean(
                                "flutter.quarilia_emergency_shake_enabled_v1",
                                false
                        )
                        .apply();
                EmergencyShakeSettings.setEnabled(context, false);
                break;
            case "lt.quarilia.quarilia.CANCEL_SHAKE_CALL":
                // instance is set in the service's onCreate and cleared in its onDestroy, so a
                // null here means no service is running and there is nothing to cancel.
                EmergencyShakeService service = EmergencyShakeService.instance;
                if (service != null) {
                    service.cancelCall();
                }
                break;
        }


    }
}
