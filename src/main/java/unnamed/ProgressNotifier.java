/*
 * Builds progress notifications on a custom RemoteViews layout and caches one Notification per ID.
 * The first call for an ID builds it through getLayoutId, updateViews and configureBuilder. Later
 * calls only rewrite the cached views, so the returned object must be posted again for the change
 * to appear. Subclasses can override getLayoutId and configureBuilder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.valletro.upgrade.aphrodite.R;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ProgressNotifier {
    /**
     * Keyed by notification ID; the concurrent map lets builds from different threads share it.
     */
    public final ConcurrentMap<Integer, Notification> notifications = new ConcurrentHashMap<>();

    public Notification buildNotification(int notificationId, String title, String speedText,
                                          float progress, PendingIntent pendingIntent) {
        Notification notification = notifications.get(notificationId);
        // A cached entry without a content view is rebuilt as if new.
        if (notification == null || notification.contentView == null) {
            Context context = com.blankj.utilcode.util.Utils.getApp();
            RemoteViews viewRemote = new RemoteViews(context.getPackageName(), getLayoutId());
            updateViews(viewRemote, title, speedText, progress);

            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a channel ID is required; this channel must exist for the
                // notification to show.
                builder = new Notification.Builder(context, "download_notification_id");
            } else {
                builder = new Notification.Builder(context);
            }
            configureBuilder(builder, context, title, viewRemote, pendingIntent);
            notification = builder.build();
            // This assignment replaces every flag the builder set, including auto-cancel, leaving
            // only the ongoing flag.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notifications.put(notificationId, notification);
        } else {
            updateViews(notification.contentView, title, speedText, progress);
        }
        return notification;
    }

    public int getLayoutId() {
        return R.layout.notification_progress_layout;
    }

    public void configureBuilder(Notification.Builder builder, Context context, String title,
                                    RemoteViews viewRemote, PendingIntent pendingIntent) {
        builder.setTicker(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(UpgradeTool.getInstance().getIconResId());
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), UpgradeTool.getInstance().getIconResId()));
        builder.setAutoCancel(true);
        builder.setContent(viewRemote);
        builder.setContentIntent(pendingIntent);
    }

    /**
     * v is a fraction. For example, 0.375 sets the bar to 37 of 100 (truncated) and formats 37.5
     * into the progress text.
     */
    public void updateViews(RemoteViews viewRemote, String title, String speedText, float v) {
        viewRemote.setImageViewResource(R.id.icon, UpgradeTool.getInstance().getIconResId());
        viewRemote.setTextViewText(R.id.name, title);
        viewRemote.setTextViewText(R.id.speed, speedText);
        viewRemote.setProgressBar(R.id.download_progress, 100, (int) (v * 100), false);
        viewRemote.setTextViewText(R.id.progress_text, FormatUtils.getResourceFormatted(R.string.upgrade_has_download_progress, v * 100));
    }

}
