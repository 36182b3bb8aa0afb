/*
 * Keeps the app in the foreground with a silent, ongoing notification titled after the current
 * game. startWithExtras sends the start intent, using startForegroundService on Android O and
 * later. onCreate starts a HandlerThread, and onStartCommand queues each intent to it.
 * CommandHandler then calls handleCommand, which promotes the service once through
 * startForegroundIfNeeded. onDestroy clears the queue, drops the foreground state and quits the
 * thread. The companion flags isForegroundStarted and isRunning are shared by every instance and
 * follow that lifecycle.
 */
package com.zennorio.xianjian.mi.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.manager.GameManager
import unnamed.Logger

class DaeService: Service(){
    companion object{
        private const val CHANNEL_ID = "cloud_game_channel_id"
        private val NOTIFICATION_TITLE = "cloud game Notification"
        private const val FOREGROUND_NOTIFICATION_ID = 2

        /**
         * Set only after startForeground has been called and cleared in stopForegroundIfNeeded;
         * volatile because it is written on the command thread and read again from onDestroy on
         * the main thread.
         */
        @Volatile
        private var isForegroundStarted = false
        /**
         * True from onCreate until onDestroy, so callers can tell whether an instance currently
         * exists.
         */
        var isRunning = false

        fun startWithExtras(context: Context, bundle: Bundle) {
            Intent(context, DaeService::class.java).apply {
                putExtras(bundle)
                tryStartForeground(this)
            }
        }
        fun stop(context: Context) {
            context.stopService((Intent(context, DaeService::class.java)))
        }

        @SuppressLint("InlinedApi")
        private fun tryStartForeground(intent: Intent) {
            Logger.i("tryStartForegroundService: Build.VERSION.SDK_INT = ${Build.VERSION.SDK_INT}")
            // startForegroundService exists only from Android O; older versions use a plain
            // startService and never become foreground.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MiApplication.getInstance().startService(intent)
            } else {
                // Any exception from the system, such as a refused background start, is swallowed,
                // so the service simply does not start and the caller is not told.
                try {
                    MiApplication.getInstance().startForegroundService(intent)
                } catch (_: Exception) {
                }
            }
        }
        /**
         * Called for every command, but the flag lets only the first call post the notification;
         * the channel is registered first because startForeground needs an existing channel on
         * Android O and later.
         */
        fun startForegroundIfNeeded(service: DaeService) {
            Logger.i("start foreground service: ${service.javaClass.simpleName}, Build.VERSION.SDK_INT" +
                    " = ${Build.VERSION.SDK_INT}, foregroundServiceStarted = $isForegroundStarted")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isForegroundStarted) {
                    registerNotificationChannel()
                    service.startForeground(FOREGROUND_NOTIFICATION_ID, service.buildNotification())
                    isForegroundStarted = true
                }
            }
        }

        fun stopForegroundIfNeeded(service: Service) {
            Logger.i("stop foreground service: Build.VERSION.SDK_INT = ${Build.VERSION.SDK_INT}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isForegroundStarted) {
                    service.stopForeground(true)
                    isForegroundStarted = false
                }
            }
        }
        @SuppressLint("InlinedApi")
        private fun registerNotificationChannel() {
            Logger.i("registerNotificationChannel: Build.VERSION.SDK_INT = ${Build.VERSION.SDK_INT}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = MiApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID)
                // An existing channel is left untouched, so the settings below apply only on first
                // creation.
                if (notificationChannel != null) return
                // Default importance with sound, lights, vibration and badge all off keeps the
                // ongoing notification silent.
                NotificationChannel(CHANNEL_ID, NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    setSound(null, null)
                    enableLights(false)
                    enableVibration(false)
                    setShowBadge(false)
                    notificationManager.createNotificationChannel(this)
                }
            }
        }
    }
    /**
     * Both are assigned in onCreate, which the system runs before onStartCommand and onDestroy.
     */
    @Volatile private lateinit var cmdServiceLooper: Looper
    @Volatile private lateinit var cmdServiceHandler: CommandHandler
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Logger.i("onCreate")
        isRunning = true
        HandlerThread("CloudService").apply {
            start()
            cmdServiceLooper = looper
            cmdServiceHandler = CommandHandler(cmdServiceLooper)
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.i("onStartCommand")
        // Each start request becomes one message, so commands run one at a time on the
        // CloudService thread.
        cmdServiceHandler.obtainMessage().apply {
            obj = intent
            cmdServiceHandler.sendMessage(this@apply)
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which handleCommand accepts.
        return Service.START_STICKY
    }


    override fun onDestroy() {
        Logger.i("onDestroy")
        // Pending commands are dropped first so none can call startForeground after the foreground
        // state is removed.
        cmdServiceHandler.removeCallbacksAndMessages(null)
        stopForegroundIfNeeded(this)
        cmdServiceLooper.quitSafely()
        isRunning = false
        super.onDestroy()
    }
    /**
     * The intent is ignored; every command only ensures the service is in the foreground.
     */
    private fun handleCommand(intent: Intent?) {
        startForegroundIfNeeded(this)
    }
    /**
     * Built once and reused, so each buildNotification call only overwrites the title, text and
     * time on the same builder.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
    private fun getNotifyBuilder(): NotificationCompat.Builder {
        if (notificationBuilder == null) {
            // Tapping the notification sends a broadcast to NotificationClickReceiver; from
            // Android S a PendingIntent must declare its mutability, so FLAG_MUTABLE is used there
            // and FLAG_CANCEL_CURRENT on earlier versions.
            val intent: Intent = Intent(baseContext, NotificationClickReceiver::class.java) // 传递的内容
            // 用于传递Intent
            var pendingIntent:PendingIntent = PendingIntent.getBroadcast(
                baseContext,
                100,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
            )
            // Uses the same CHANNEL_ID the companion registers; the notification is ongoing and
            // not auto-cancelled, and VISIBILITY_SECRET keeps it off the lock screen.
            notificationBuilder = NotificationCompat.Builder(MiApplication.getInstance(), CHANNEL_ID)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setAutoCancel(false) // ture：自动消失. false：不会自动消失.
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)


        }
        return notificationBuilder!!
    }
    fun buildNotification(): Notification
    {
        val gameInfo: GameInfo? = GameManager.getCurrentGameInfo()
        // With a current game, the title carries its hansName in parentheses; otherwise the bare
        // label is used.
        val titleText: String = if(gameInfo != null) {"云玩(" + gameInfo.hansName + ")"} else {"云玩"}
        val notification =
            getNotifyBuilder().setContentTitle(titleText)
                .setContentText("正在运行")
                .setWhen(System.currentTimeMillis())
                .build()
        return notification
    }
    /**
     * Inner so it can reach handleCommand on the owning service; a message whose obj is not an
     * Intent yields null.
     */
    inner class CommandHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            handleCommand(msg.obj as? Intent)
        }
    }
}
