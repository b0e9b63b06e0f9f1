package unnamed;

import android.content.Intent;
import android.net.Uri;

import lt.quarilia.quarilia.EmergencyShakeService;

/**
 * Runs when the cancel window after a detected shake ends: the pending call is taken off the
 * service, its prompt removed, and the emergency phone called.
 */
public final class CallTimeoutRunnable implements Runnable {

    public final int selector;

    public final EmergencyShakeService service;

    public final String phone;

    public CallTimeoutRunnable(int selector, EmergencyShakeService service, String phone) {
        this.selector = selector;
        this.service = service;
        this.phone = phone;
    }

    @Override
    public void run() {
        service.callTimeout = null;
        service.notificationManager.cancel(2802);
        service.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
