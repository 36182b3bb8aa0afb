package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The upgrade SDK's download notifications: registers the "download_notification_id" channel the
 * progress notifications are posted under, hands out notification ids, shows and removes the
 * progress notification ProgressNotifier builds.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "download_notification_id";

    private static volatile NotificationHelper instance;
    private final AtomicInteger nextId = new AtomicInteger(1000);

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    private NotificationManager manager() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Registers the download channel (API 26 and later), named after the app. Registering it again
     * only updates its name.
     */
    public void setup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = manager();
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        UpgradeTool.getInstance().getAppName(), NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public int generateNotificationId() {
        return nextId.getAndIncrement();
    }

    /**
     * Shows (or updates) the download progress notification; progress is a fraction of 1.
     */
    public void showProgress(int notificationId, String title, String speedText, float progress,
                             PendingIntent pendingIntent) {
        NotificationManager manager = manager();
        if (manager == null) {
            return;
        }
        Notification notification = UpgradeTool.getInstance().getUpgradeInfo()
                .buildNotification(notificationId, title, speedText, progress, pendingIntent);
        manager.notify(notificationId, notification);
    }

    public void cancel(int notificationId) {
        NotificationManager manager = manager();
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
