/*
 * Provides a base screen that sets up screen-fit adaptation, its view-binding content, window
 * styling and event-bus registration in onCreate. It then calls the subclass hooks initView,
 * initData, initListener and onPreCreate in that order. The released and releasable flags make the
 * teardown in release run at most once, whether it is reached from onPause or onStop while
 * finishing or from onDestroy. Screen-fit adaptation is reapplied on resume, configuration change
 * and multi-window change, and getResources adapts the resources on every read. Page duration is
 * measured from onResume to the following onPause.
 */
package com.welbenia.common.mvi.base

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.welbenia.common.screenfit.ScreenFitManager
import com.hwangjr.rxbus.RxBus
import unnamed.ActivityHelper
import unnamed.App
import unnamed.FullScreenHelper
import unnamed.Logger
import unnamed.ViewBindingDelegate

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * binding and mBinding read from this holder, and createContentView builds the content view
     * through it; that step is skipped when isValidState returns false.
     */
    val viewBindingHolder = ViewBindingDelegate<VB>()

    /**
     * released blocks repeated teardown; releasable copies the isValidState result, so an activity
     * that returned early from onCreate never runs the teardown in release.
     */
    var released = false
    var releasable = true

    /**
     * The listener removes itself on the first global layout pass, so onLayoutReady is called once
     * for the registration made in onCreate; release also removes it in case no layout pass
     * happened.
     */
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val observer = window.decorView.viewTreeObserver
            observer.removeOnGlobalLayoutListener(this)
            onLayoutReady()
        }
    }

    open fun onLayoutReady() = Unit

    /**
     * Returning false stops onCreate right after screen-fit setup, which skips the content view,
     * all hooks and RxBus registration, and also disables release.
     */
    open fun isValidState(savedInstanceState: Bundle?): Boolean = true

    open fun isWindowAdjustEnabled() = true
    open fun isStatusBarEnabled() = true

    open fun onPreSetup(savedInstanceState: Bundle?) = Unit

    open fun onPreCreate(savedInstanceState: Bundle?) = Unit

    open fun isFullscreenEnabled() = true

    open val binding: VB
        get() = viewBindingHolder.binding

    val mBinding: VB
        get() = binding

    open fun logPageDuration(duration: Long) {
        Logger.info("页面时长: $duration")
    }

    /**
     * For example, resuming at 10000 ms and pausing at 12500 ms logs a duration of 2500.
     */
    var resumeTimeMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullscreenEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // This runs before the validity check, so screen fit is applied even when onCreate returns
        // early.
        updateScreenFit()
        val valid = isValidState(savedInstanceState).also { releasable = it }
        released = false
        if (!valid) return

        //开启vector svg
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        onPreSetup(savedInstanceState)

        createContentView()

        // The listener is registered after the content view is set, so the first layout of that
        // content triggers onLayoutReady.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        if (isStatusBarEnabled()) {
            ActivityHelper.applyStatusBar(this)
        }
        if (isWindowAdjustEnabled()) {
            ActivityHelper.adjustWindow(this)
        }
        if (isFullscreenEnabled()) {
            FullScreenHelper.hideSystemUi(window)
            FullScreenHelper.enableShortEdgesCutout(window)
            FullScreenHelper.enableImmersiveMode(window)
        }

        initView(savedInstanceState)
        initData(savedInstanceState)
        initListener(savedInstanceState)
        // A registration failure is only printed, so onCreate still reaches onPreCreate.
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onPreCreate runs last here, after the init hooks and bus registration.
        onPreCreate(savedInstanceState)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    open fun releaseResource() {
        Logger.debug("releaseResource: ${this.javaClass}")
    }

    override fun onPause() {
        // When finishing, release runs here first; the released flag then turns the calls from
        // onStop and onDestroy into no-ops.
        if (isFinishing) {
            release()
        }
        super.onPause()
        // This is logged after super.onPause and uses the timestamp recorded by the last onResume.
        logPageDuration(System.currentTimeMillis() - resumeTimeMillis)
    }

    override fun onStop() {
        if (isFinishing) {
            release()
        }
        super.onStop()
    }

    override fun onResume() {
        updateScreenFit()
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug("ScreenFitManager onConfigurationChanged")
        updateScreenFit()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Logger.debug("ScreenFitManager 多窗口模式：isInMultiWindowMode:$isInMultiWindowMode")
        updateScreenFit()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener(savedInstanceState: Bundle?)

    /**
     * The order is: mark the activity released, detach the layout listener, unregister from RxBus
     * with errors only printed, then call the releaseResource hook.
     */
    fun release() {
        if (releasable && !released) {
            released = true
            val observer = window.decorView.viewTreeObserver
            observer.removeOnGlobalLayoutListener(globalLayoutListener)
            try {
                RxBus.get().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            releaseResource()
        }
    }

    /**
     * 快速创建 BodyView
     */
    open fun Activity.createContentView(): View {
        return viewBindingHolder.run { this@createContentView.setContentViewWithBinding() }
    }

    fun updateScreenFit() {
        ScreenFitManager.getInstance().init(App.INSTANCE)
        ScreenFitManager.getInstance().adaptContext(this)
    }

    /**
     * Each read of resources first passes them through adaptResources.
     */
    override fun getResources(): Resources {
        ScreenFitManager.getInstance().adaptResources(super.getResources())
        return super.getResources()
    }
}
