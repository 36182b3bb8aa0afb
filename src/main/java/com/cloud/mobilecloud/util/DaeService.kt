/*
 * Keeps the app running as a started, unbound foreground service with one ongoing notification.
 * Callers use the companion's startService and stopService. The system then calls onStartCommand,
 * which registers the channel, builds the notification through buildNotification and
 * getNotificationBuilder, and calls startForeground. The companion-level foregroundStarted flag is
 * shared by every instance, so startForeground runs once until onDestroy calls
 * stopForegroundNotification and clears the flag. Below O, none of the channel or foreground steps
 * run.
 */
package com.cloud.mobilecloud.util

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.mobilecloud.R
import com.cloud.mobilecloud.activity.GameContainerActivity
import unnamed.App
import unnamed.Logger

class DaeService : Service() {

    companion object {
        @Volatile
        private var foregroundStarted = false
        private var serviceRunning = false

        /**
         * From O on, starting a service while the app is in the background can throw. The
         * exception is printed and swallowed, so the caller keeps running and the service is not
         * started. Below O, an exception reaches the caller.
         */
        private fun tryStartForegroundService(intent: Intent) {
            Logger.info("tryStartForegroundService: Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    App.INSTANCE.startService(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                App.INSTANCE.startService(intent)
            }
        }

        fun startService(context: Context) {
            val intent = Intent(context, DaeService::class.java)
            tryStartForegroundService(intent)
        }

        fun stopService(context: Context) {
            val intent = Intent(context, DaeService::class.java)
            context.stopService(intent)
        }

        fun startForegroundNotification(service: DaeService) {
            val simpleName = service.javaClass.simpleName
            Logger.info(
                "start foreground service: " + simpleName + ", Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT
                        + ", foregroundServiceStarted = " + foregroundStarted
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (foregroundStarted) {
                    return
                }
                val context: Context = service.applicationContext
                // From O on, a notification posted to a channel that does not exist is not shown,
                // so the channel is created first.
                registerNotificationChannel(context)
                try {
                    // From TIRAMISU on, the three-argument overload also declares the foreground
                    // service type as special use.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        service.startForeground(
                            2,
                            service.buildNotification()
                        )
                    } else {
                        service.startForeground(
                            2,
                            service.buildNotification(),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set after the attempt whether or not startForeground threw, so later calls
                // return at the check above.
                foregroundStarted = true
            }

        }

        fun stopForegroundNotification(service: Service) {
            Logger.info("stop foreground service: Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!foregroundStarted) {
                    return
                }
                service.stopForeground(true)
                foregroundStarted = false
            }
        }

        /**
         * Can be called repeatedly, because it returns early when a channel with this id already
         * exists. The id must match the one given to the builder in getNotificationBuilder.
         */
        fun registerNotificationChannel(applicationContext: Context) {
            val sdkVersion = Build.VERSION.SDK_INT
            Logger.info("registerNotificationChannel: Build.VERSION.SDK_INT = $sdkVersion")
            if (sdkVersion >= Build.VERSION_CODES.O) {
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel: NotificationChannel? =
                    notificationManager.getNotificationChannel("cloud_game_channel_id")
                if (channel != null) {
                    return
                }
                val notificationChannel = NotificationChannel(
                    "cloud_game_channel_id", "cloud game Notification", NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.setSound(null, null)
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                notificationChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }

        }

    }


    /**
     * Built on the first getNotificationBuilder call and reused for the life of this service
     * instance.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("onCreate")
        serviceRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("onStartCommand")
        startForegroundNotification(this)
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // again with a null intent, which is never read here.
        return START_STICKY
    }

    override fun onDestroy() {
        Logger.info("onDestroy")
        stopForegroundNotification(this)
        serviceRunning = false
        super.onDestroy()
    }


    /**
     * The title is the fixed text plus the nickname in parentheses: nickname Ann adds (Ann), and a
     * null nickname adds nothing. setWhen stamps the current time, but the builder hides it.
     */
    fun buildNotification(): Notification {
        val nickname = GameInfoManager.getInstance().nickname
        val nicknameSuffix = if (nickname != null) "(${nickname})" else ""
        val title = "云玩$nicknameSuffix"
        return getNotificationBuilder()
            .setContentTitle(title)
            .setContentText("正在运行")
            .setWhen(System.currentTimeMillis())
            .build()
    }

    /**
     * Because one builder is shared, each buildNotification call overwrites the title, text and
     * time set by the previous call.
     */
    fun getNotificationBuilder(): NotificationCompat.Builder {
        if (notificationBuilder == null) {
            val intent = Intent(
                baseContext,
                GameContainerActivity::class.java
            )
            val pendingIntent: PendingIntent
            // Android 12+ requires the mutability of a PendingIntent to be stated
            val extraFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                // FLAG_CANCEL_CURRENT cancels any existing pending intent with the same request
                // code and intent before creating a new one.
                PendingIntent.FLAG_CANCEL_CURRENT
            }

            // From API 34, the options explicitly allow the activity to be started from the
            // background when the notification is tapped.
            if (Build.VERSION.SDK_INT >= 34) {
                val options: ActivityOptions = ActivityOptions.makeBasic()
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                pendingIntent = PendingIntent.getActivity(
                    baseContext,
                    100,
                    intent, extraFlag, options.toBundle()
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    baseContext,
                    100,
                    intent, extraFlag
                )
            }
            // Uses the same channel id as registerNotificationChannel. The notification is ongoing
            // and not auto-cancelled, so a tap opens the activity without dismissing it. Secret
            // visibility keeps it off the lock screen.
            notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                "cloud_game_channel_id"
            )
                .setDefaults(8)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setPriority(0)
                .setShowWhen(false)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setVisibility(Notification.VISIBILITY_SECRET)
        }
        return notificationBuilder!!
    }

}
