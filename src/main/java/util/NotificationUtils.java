/*
 * Posts a text as a dismiss-on-tap notification with a stock chat icon, on a "chat" channel from
 * Android 8 on, always under the same id.
 */
package util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Shows a chat message as a notification. Each new message replaces the one before.
 */
public class NotificationUtils {
    private static final int NOTIFICATION_ID = 1;
    /**
     * Built eagerly and holds no state, so all callers share one instance.
     */
    private static final NotificationUtils INSTANCE = new NotificationUtils();

    public static NotificationUtils getInstance() {
        return INSTANCE;
    }

    public void notifyMsg(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs an existing channel; creating one that already
            // exists keeps its current settings, which is why this runs on every call.
            manager.createNotificationChannel(
                    new NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "chat");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentText(content)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
