package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Notification builders on a channel (API 26 and later).
 */
public final class NotificationBuilders {

    private NotificationBuilders() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
