/*
 * Runs the app's SDK and platform initialization along one of two paths. startTaskFramework hands
 * eight startup tasks to a StartupManager, configured with debug logging, a 12-second await
 * timeout and a listener that logs the main-thread cost once the framework reports. startAsync
 * instead posts initAfterCTA to a background executor. initAfterCTA calls seven of those tasks'
 * static entry points directly, one after another, and logs the total elapsed milliseconds. This
 * class keeps no state of its own, so whether one path runs or both is left to callers.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.cloud.viewmodel.startup.ARouterStartup
import com.cloud.viewmodel.startup.ZennoRioCoreStartup
import com.cloud.viewmodel.startup.CommonSingleThreadStartup
import com.cloud.viewmodel.startup.CommonStartup
import com.cloud.viewmodel.startup.HttpDnsStartup
import com.cloud.viewmodel.startup.OneTrackStartup
import com.cloud.viewmodel.startup.PlatformStartup
import com.cloud.viewmodel.startup.SmSdkStartup
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel

/**
 * 启动函数初始化工具
 */
public class AppStartup {

    public companion object {
        /**
         * 通过 StartupManager 启动各个初始化任务
         */
        @JvmStatic
        public fun startTaskFramework(context: Context) {
            LaunchTimer.logElapsed("任务框架初始化开始")
            // The await timeout is 12 * 1_000L = 12,000 ms. The listener set here is what later
            // logs the completion marker.
            val startupConfig = StartupConfig.Builder()
                .setLevel(LoggerLevel.DEBUG)
                .setAwaitTimeout(12 * 1_000L)
                .setListener(StartupTrackListener()).build()
            // build(context) must come before start(). The addStartup calls fix the order in which
            // tasks are handed to the manager.
            StartupManager
                .Builder()
                .setConfig(startupConfig)
                .addStartup(ARouterStartup())
                .addStartup(PlatformStartup())
                .addStartup(OneTrackStartup())
                .addStartup(CommonSingleThreadStartup())
                .addStartup(CommonStartup())
                .addStartup(HttpDnsStartup())
                .addStartup(ZennoRioCoreStartup())
                .addStartup(SmSdkStartup())
                .build(context).start()
        }

        /**
         * Called by the startup framework with the total main-thread cost and one model per
         * reported task. Only the number of models is logged, not the cost of each task.
         */
        class StartupTrackListener : TimeCostListener {
            @SuppressLint("LogNotTimber")
            override fun onTimeCostReported(totalMainThreadCostTime: Long, costTimesModels: List<CostTimesModel>) {
                Log.d("StartupTrack", "totalCostTime: $totalMainThreadCostTime , onCompleted: ${costTimesModels.size}")
                LaunchTimer.logElapsed("任务框架初始化完成")
            }
        }

        /**
         * 异步启动各个函数任务，即后台进行[initAfterCTA]函数的调用
         */
        @JvmStatic
        public fun startAsync(context: Context) {
            BackgroundExecutor.execute(Runnable { initAfterCTA(context) })
        }

        /**
         * Runs on the background executor's thread, so the calls below run one after another on
         * that thread, including the one named initOnMainThread. ARouterStartup has no call on
         * this path.
         */
        private fun initAfterCTA(context: Context) {
            val startTime = SystemClock.elapsedRealtime()

            PlatformStartup.initPlatform(context)
            OneTrackStartup.init(context)
            HttpDnsStartup.initHttpDns(context)
            ZennoRioCoreStartup.init(context)
            CommonSingleThreadStartup.initOnMainThread(context)
            SmSdkStartup.initialize(context)
            CommonStartup.initNetwork(context)

            // elapsedRealtime does not follow wall-clock changes. Example: start 1000 and end 1450
            // logs "initAfterCTA: 450".
            val costTime = SystemClock.elapsedRealtime() - startTime
            Logger.log("initAfterCTA: $costTime")
        }
    }
}
