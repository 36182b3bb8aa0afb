/*
 * Gives each activity subclass a fixed creation sequence and a single teardown. onCreate applies
 * fullscreen and screen fitting, then lets shouldInit skip everything after that. Otherwise it
 * creates a fresh CompositeDisposable, inflates the layout with or without data binding and hooks
 * a one-shot global-layout listener that calls onLayoutReady. It then applies window options and
 * calls preInit, initView, initData, initEvents and onAfterCreate around an RxBus registration.
 * Screen fitting is reapplied on resume, on configuration and multi-window changes, and inside
 * getResources. release is reached from onPause or onStop when finishing, or from onDestroy, and
 * undoes the registrations once, guarded by the initialized and released flags.
 */
package com.welbenia.common.mvvm

import unnamed.BaseApplication
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welbenia.common.screenfit.ScreenFitManager
import unnamed.LoadingDialogFragment
import com.hwangjr.rxbus.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.Logger
import unnamed.WeakHandler
import unnamed.ActivityHelper
import unnamed.FullScreenHelper
import util.DeviceCheck

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Wall-clock millis set in onResume; onPause subtracts it to get the visible time, e.g.
     * resumed at 10000 and paused at 13500 logs 3500.
     */
    var startTime = 0L

    private val dialogId = 1122

    /**
     * Assigned only when useDataBinding() is true and getLayoutId returns a positive id; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding : T

    /**
     * Created on first access; release() clears all of its pending callbacks and messages.
     */
    val handler by lazy {
        ActivityHandler(this)
    }

    /**
     * Holds a new container after each onCreate that passes shouldInit and is set to null by
     * release(). It is therefore null before onCreate, after release, and whenever shouldInit
     * returned false.
     */
    var disposables: CompositeDisposable? = null
        private set

    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Starts true and is then set from shouldInit in onCreate; when false, release() returns at
     * once because nothing was registered.
     */
    private var initialized = true
    /**
     * Makes the listener removal, RxBus unregister and onResourceReleased in release() run once,
     * even though onPause, onStop and onDestroy may all call it.
     */
    private var released = false

    /**
     * handleMessage does nothing here; the class is open so subclasses can supply their own
     * handling.
     */
    open class ActivityHandler(data: BaseActivity<*>) : WeakHandler<BaseActivity<*>>(data) {
        override fun handleMessage(msg: Message) {}
    }

    /**
     * Adapts to screen DPI changes
     */
    private fun adaptScreen() {
        ScreenFitManager.getInstance().init(BaseApplication.getInstance())
        ScreenFitManager.getInstance().adaptContext(this)
    }

    /**
     * Adapts the base Resources on every lookup, so any code reading metrics through this activity
     * sees the fitted values.
     */
    override fun getResources(): Resources {
        ScreenFitManager.getInstance().adaptResources(super.getResources())
        return super.getResources()
    }

    protected open fun onLayoutReady() {

    }

    protected open fun logPageDuration(duration: Long) {
        Logger.i("页面时长: $duration")
    }

    /**
     * Clears the reference after dismissing, so a second call does nothing.
     */
    protected open fun dismissLoading() {
        loadingDialog?.let { d ->
            d.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    open fun showLoading() {
        showLoadingDialog(true)
    }

    open fun showLoadingDialog(cancelable: Boolean) {
        // Any earlier dialog is dismissed first, so at most one loading dialog is tracked at a
        // time.
        dismissLoading()
        loadingDialog = LoadingDialogFragment().apply { isCancelable = cancelable }
        loadingDialog!!.showDialog(getSupportFragmentManager())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i("ScreenFitManager onConfigurationChanged")
        adaptScreen()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is added before the shouldInit check, so it applies even when the
        // rest of setup is skipped.
        if (isFullscreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        adaptScreen()
        // When shouldInit returns false, no layout is set, nothing is registered on RxBus, and
        // release() becomes a no-op.
        initialized = shouldInit(savedInstanceState)
        if (!initialized) return

        if (DeviceCheck.isSmallScreen()) {
            Logger.i("小屏")
        } else {
            Logger.i("大屏")
        }

        disposables?.dispose()
        disposables = CompositeDisposable()

        // Reset so the next release() performs the one-time teardown for this creation.
        released = false

        preInit(savedInstanceState)

        // A null or non-positive id skips inflation, leaving the subclass to build its own content
        // and leaving mBinding unassigned.
        getLayoutId(savedInstanceState)?.let { layout ->
            if (layout > 0) {
                if (useDataBinding()) {
                    mBinding = DataBindingUtil.setContentView(this, layout)
                    // Setting the activity as lifecycle owner lets LiveData used in layout
                    // expressions update only while the activity is active.
                    mBinding.lifecycleOwner = this
                } else {
                    setContentView(layout)
                }
            }
        }

        // The listener removes itself on the first global layout, so onLayoutReady runs once per
        // onCreate.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        if (isImmersiveEnabled()) {
            ActivityHelper.applyStatusBar(this)
        }
        if (isKeepScreenOn()) {
            ActivityHelper.adjustWindow(this)
        }
        if (isFullscreen()) {
            FullScreenHelper.hideSystemUi(window)
            FullScreenHelper.enableImmersiveMode(window)
            FullScreenHelper.enableShortEdgesCutout(window)
        }
        // Subclass hooks run in this fixed order: views first, then data, then event wiring.
        initView(savedInstanceState)
        initData(savedInstanceState)
        initEvents(savedInstanceState)

        // Registration comes after the init hooks, so no bus event reaches subscribers before
        // views exist. A failed registration is only printed, and creation continues.
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        onAfterCreate(savedInstanceState)

    }

    open fun isImmersiveEnabled(): Boolean {
        return true
    }

    open fun isKeepScreenOn(): Boolean {
        return true
    }

    open fun isFullscreen(): Boolean {
        return true
    }

    /**
     * 多窗口模式支持时需要重新调整适配
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        Logger.i("ScreenFitManager 多窗口模式：isInMultiWindowMode:$isInMultiWindowMode")
        adaptScreen()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onPause() {
        // Releasing on a finishing pause frees subscriptions before onDestroy. The released flag
        // stops the later calls from repeating the one-time steps.
        if (isFinishing) {
            release()
        }
        super.onPause()
        // Logged on every pause, using the startTime from the most recent onResume.
        logPageDuration(System.currentTimeMillis() - startTime)
    }

    override fun onResume() {
        super.onResume()
        adaptScreen()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        if (isFinishing) {
            release()
        }
        super.onStop()
    }


    /**
     * Disposables and handler messages are cleared on every call. The listener removal, RxBus
     * unregister and onResourceReleased run only on the first call after onCreate.
     */
    protected fun release() {
        if (!initialized) {
            return
        }
        disposables?.dispose()
        disposables = null
        handler.removeCallbacksAndMessages(null)
        if (!released) {
            released = true
            // Removes the layout listener in case the first layout never happened, so
            // onLayoutReady cannot fire after release.
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            try {
                RxBus.get().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onResourceReleased()
        }
    }

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Self-removal keeps onLayoutReady from running again on later layout passes.
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onLayoutReady()
        }
    }

    protected open fun onResourceReleased() {
        Log.e("CLOUD_GAME", "releaseResource: $javaClass")
    }

    /**
     * Returning false skips everything in onCreate after fullscreen and screen fitting, and turns
     * release() into a no-op.
     */
    protected open fun shouldInit(savedInstanceState: Bundle?): Boolean {
        return true
    }

    abstract fun getLayoutId(savedInstanceState: Bundle?) : Int?

    open fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    open fun preInit(savedInstanceState: Bundle?) {
    }

    open fun useDataBinding(): Boolean {
        return true;
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initEvents(savedInstanceState: Bundle?)
}
