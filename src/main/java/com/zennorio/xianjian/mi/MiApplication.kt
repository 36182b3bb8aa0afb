/*
 * Application entry point that times launch, then runs setup in a fixed order in onCreate:
 * utilities, density, app modules, MMKV, cloud environment with any stored override, and the task
 * framework. After that it sets a per-process WebView data directory and schedules a one-time
 * WebView warm-up on the main looper's idle queue. It also supplies the WorkManager configuration
 * and reacts to memory pressure by trimming or clearing Glide's memory cache. The companion
 * exposes the running instance, which is assigned early in onCreate.
 */
package com.zennorio.xianjian.mi

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.tracing.Trace
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cloud.viewmodel.util.AppPrivacyManager
import com.zennorio.plugin.mi.R
import com.zennorio.xianjian.mi.impl.AppSelfUpdateImpl
import com.welbenia.common.RpcType
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.service.AppModuleManager
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import miuix.autodensity.AutoDensityConfig
import unnamed.App
import unnamed.AppModuleImpl
import unnamed.AppStartup
import unnamed.CloudEnvironment
import unnamed.ZennoRioLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.GameStartChecker
import unnamed.LaunchTimer
import unnamed.MmkvInitializer
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class MiApplication : App(), Configuration.Provider {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; the scope is cancelled
     * in onLowMemory, after which anything launched in it is cancelled at once.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

     override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Starts the launch timer ahead of onCreate, whose logElapsed calls follow it.
        LaunchTimer.markStart()
    }

    /**
     * Sets the default process name that WorkManager uses.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setDefaultProcessName("com.zennorio.plugin.mi")
            .build()

    private fun scheduleWebViewWarmUp(appContext: Context) {
        // MessageQueue is reachable through Looper.queue only from API 23, so older devices skip
        // the warm-up entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue.addIdleHandler {
                prewarmWebView(appContext)
            }
        }
    }

    private fun initRpcEnvironment() {
        val testEnv = PMMKV.instance.getMmkv()?.decodeString("test_env", "")
        // Only the three enum names match; for example a stored "STAGING" sets env to
        // RpcType.STAGING, while a null MMKV or any other string leaves CloudEnvironment.env
        // unchanged.
        when (testEnv) {
            RpcType.ONLINE.name -> {
                CloudEnvironment.env = RpcType.ONLINE
            }

            RpcType.STAGING.name -> {
                CloudEnvironment.env = RpcType.STAGING
            }

            RpcType.PREVIEW.name -> {
                CloudEnvironment.env = RpcType.PREVIEW
            }

            else -> {}
        }
    }



    override fun onCreate() {
        super.onCreate()
        Trace.beginSection("MiApplication onCreate")
        LaunchTimer.logElapsed("MiApplication onCreate 开始")
        // Assigned before any other setup so that code run by the calls below can already use the
        // companion accessors.
        INSTANCE = this@MiApplication
        //一个utils库
        Utils.init(this@MiApplication)
        // Density adaptation is applied only when GameStartChecker allows it.
        if (GameStartChecker.canStartGame()) {
            AutoDensityConfig.init(this@MiApplication);
        }
        AppModuleManager.instance.init(AppModuleImpl(), AppSelfUpdateImpl())
        LaunchTimer.logElapsed("MMKVInitializer 开始")
        // Must come before initRpcEnvironment, which reads the override through PMMKV.
        MmkvInitializer.init(this@MiApplication)
        LaunchTimer.logElapsed("MMKVInitializer 结束")
        CloudEnvironment.initEnvironment(this@MiApplication)
        // Runs after CloudEnvironment.initEnvironment so that a stored override is applied last.
        initRpcEnvironment()
        ZennoRioLogger.info("initSdk  ${AppPrivacyManager.isAgreed()} ")
        AppStartup.startTaskFramework(applicationContext)
        LaunchTimer.logElapsed("Application 结束")
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // From API 28, processes may not share one WebView data directory, so each secondary
            // process gets a suffix; the main process, whose name equals the package name, keeps
            // the default.
            if (packageName != processName) WebView.setDataDirectorySuffix(
                processName
            )
        }
        // Scheduled after the suffix is set, because setDataDirectorySuffix has to run before any
        // WebView is created in the process.
        scheduleWebViewWarmUp(applicationContext)
        LaunchTimer.logElapsed("Application 结束1")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        scope.cancel()
    }
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // For example, level 20 (TRIM_MEMORY_UI_HIDDEN) is at or above RUNNING_LOW (10) and clears
        // the whole cache on the main thread, where Glide requires clearMemory to run; level 5
        // (RUNNING_MODERATE) only trims.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            Handler(Looper.getMainLooper()).post { clearGlideMemory() }
        } else {
            Glide.get(App.INSTANCE).trimMemory(level)
        }
    }

    companion object {

        /**
         * Reading this before onCreate assigns it throws, because it is lateinit.
         */
        lateinit var INSTANCE: MiApplication

        // Callers reach the running application under these names too.
        @get:JvmName("instanceValue")
        val instance: MiApplication
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): MiApplication = INSTANCE

        @JvmStatic
        fun getContext(): Context = INSTANCE

        /**
         * 自定义下拉刷新样式
         */
        init {

            // Runs once when the class is loaded and registers the default header factory for
            // every SmartRefreshLayout created afterwards.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(context).setColorSchemeResources(R.color.color_33404B) // 设置颜色
            }

        }

        /**
         *  清理图片缓存
         * */
        private fun clearGlideMemory() {
            Glide.get(App.INSTANCE).clearMemory()
        }

        /**
         * 预创建一次 WebView；始终返回 false，使空闲回调只执行一次
         */
        fun prewarmWebView(appContext: Context): Boolean {
            // Creating and at once destroying a WebView loads the WebView provider ahead of first
            // real use; failures are only logged.
            try {
                val webView = WebView(appContext)
                webView.destroy()
            } catch (e: Exception) {
                // WebView不可用,不影响应用运行
                LogUtils.wTag("WebViewInit", "Fallback WebView creation failed: ${e.message}")
            }
            return false
        }

    }
}
