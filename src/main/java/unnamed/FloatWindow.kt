package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.welbenia.common.manager.AppActivityManager

/**
 * One floating window: the config's layout added to the window manager above other apps. With
 * ShowPattern.BACKGROUND it is seen only while none of the app's pages is started; with
 * FOREGROUND only while one is.
 */
class FloatWindow(private val context: Context, val config: FloatConfig) {

    interface CreateCallback {
        fun onCreated(success: Boolean)
    }

    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = WindowManager.LayoutParams()
    var view: View? = null
        private set

    private var startedActivities = 0
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    fun create(callback: CreateCallback) {
        val layoutId = config.layoutId
        if (layoutId == null) {
            FloatLog.error("No layout set for floating window ${config.tag}.")
            callback.onCreated(false)
            return
        }
        try {
            val floatView = LayoutInflater.from(context).inflate(layoutId, null)
            layoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            layoutParams.format = PixelFormat.RGBA_8888
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = config.gravity
            layoutParams.x = config.offsetX
            layoutParams.y = config.offsetY
            windowManager.addView(floatView, layoutParams)
            view = floatView
            config.invokeView?.invoke(floatView)
            watchPages()
            applyShowPattern()
            callback.onCreated(true)
        } catch (e: Exception) {
            FloatLog.error("Floating window ${config.tag} could not be added: $e")
            callback.onCreated(false)
        }
    }

    fun setVisibility(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        view?.visibility = visibility
    }

    fun dismiss() {
        val floatView = view ?: return
        lifecycleCallbacks?.let { (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        try {
            windowManager.removeView(floatView)
        } catch (e: Exception) {
            FloatLog.error("Floating window ${config.tag} could not be removed: $e")
        }
        view = null
        FloatWindowManager.removeWindow(config.tag)
        config.recycle()
    }

    fun dismissWithForce(force: Boolean) {
        dismiss()
    }

    private fun watchPages() {
        val application = context.applicationContext as? Application ?: return
        if (config.showPattern != ShowPattern.BACKGROUND && config.showPattern != ShowPattern.FOREGROUND) return
        startedActivities = if (AppActivityManager.getInstance().isForeground()) 1 else 0
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                applyShowPattern()
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0) startedActivities--
                applyShowPattern()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        lifecycleCallbacks = callbacks
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun applyShowPattern() {
        val floatView = view ?: return
        val shown = when (config.showPattern) {
            ShowPattern.BACKGROUND -> startedActivities == 0
            ShowPattern.FOREGROUND -> startedActivities > 0
            else -> true
        }
        floatView.visibility = if (shown && config.needShow) View.VISIBLE else View.GONE
    }
}
