/*
 * Gives each fragment subclass a view setup sequence, one-time lazy loading and teardown.
 * onCreateView reuses or inflates the root view, optionally through data binding. onViewCreated
 * then creates a fresh CompositeDisposable, calls initListeners, initView and initData, registers
 * on RxBus and may call onLazyLoad. With custom animations enabled, the enter animation posts a
 * runnable that waits for its duration before allowing the lazy load, and whichever of that
 * runnable and onViewCreated comes second triggers it. Lifecycle and visibility calls are
 * forwarded to a FragmentDelegate. release clears subscriptions and pending posts and runs the
 * unregister step once per created view.
 */
package com.welbenia.common.mvvm

import unnamed.WeakHandler
import unnamed.BaseApplication
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.welbenia.common.R
import com.welbenia.common.screenfit.ScreenFitManager
import unnamed.LoadingDialogFragment
import com.hwangjr.rxbus.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.Logger
import support.FragmentCallbacks
import support.FragmentDelegate

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), FragmentCallbacks, TaskExecutor {
    private var delegate: FragmentDelegate? = null

    /**
     * Cleared in onDestroyView, so a recreated view runs setup again; the delayed lazy-load
     * runnable also checks it.
     */
    private var viewCreated = false //标记 View 是否创建

    /**
     * Keeps onLazyLoad to one call per view; onViewCreated, onResume and the delayed runnable each
     * set it before calling.
     */
    private var loaded = false // 标记数据是否加载了

    /**
     * Set by the delayed runnable and not reset anywhere in this class. After the first enter
     * animation, a recreated view therefore loads straight from onViewCreated.
     */
    private var lazyReady = false //标记进入动画是否播放完毕

    /**
     * Non-null between onCreateView and onDestroyView; while set, onCreateView returns it without
     * inflating again.
     */
    var rootView: View? = null
        private set

    lateinit var mBinding: T

    /**
     * Built once by ensurePendingRunnable and reused for later posts; release() clears it together
     * with the handler's queue.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Set in onAttach only when the context is a FragmentActivity and cleared in onDetach. It
     * serves as the animation context and feeds the release checks in onPause and onStop.
     */
    var hostActivity: FragmentActivity? = null

    var hostContext: Context? = null

    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Reset to false in onCreateView, so the one-time part of release() can run again for each new
     * view.
     */
    private var unregistered = false

    /**
     * A fresh container for each created view, and null after release().
     */
    var disposables: CompositeDisposable? = null
        private set


    companion object {
        const val LOADING_DIALOG_ID: Int = 1123
    }

    class FragmentHandler(data: BaseFragment<*>) : WeakHandler<BaseFragment<*>>(data) {
        override fun handleMessage(msg: Message) {}
    }

    val handler by lazy {
        FragmentHandler(this)
    }

    override fun onSupportVisible() {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
    }

    override fun onSupportInvisible() {
    }

    override fun isSupportVisible(): Boolean {
        return false
    }

    /**
     * Created on first use and kept, so every forwarded lifecycle call reaches the same delegate.
     */
    override fun getSupportDelegate(): FragmentDelegate {
        if (delegate == null) {
            delegate = FragmentDelegate(this)
        }
        return delegate!!
    }

    /**
     * 进入的动画
     */
    @AnimRes
    open fun getEnterAnim() : Int {
        return R.anim.h_fragment_enter
    }

    /**
     * 返回时该fragment的退出动画
     */
    @AnimRes
    open fun getExitAnim() : Int {
        return R.anim.h_fragment_exit
    }

    /**
     * 从其他界面返回该fragment的进入动画
     */
    @AnimRes
    open fun getPopEnterAnim() : Int {
        return R.anim.h_fragment_pop_enter
    }

    /**
     * 打开其他界面时该fragment的退出动画
     */
    @AnimRes
    open fun getPopExitAnim() : Int {
        return R.anim.h_fragment_pop_exit
    }

    /**
     * Runs on every onDestroyView, and from onPause or onStop when the fragment is off its host or
     * the host is finishing. Removing handler callbacks also drops a posted lazy-load runnable, so
     * no load fires after teardown.
     */
    protected fun release() {
        disposables?.dispose()
        disposables = null
        handler.removeCallbacksAndMessages(null)
        pendingRunnable = null
        if (!unregistered) {
            unregistered = true
            try {
                RxBus.get().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onRelease()
        }
    }

    /**
     * Called once per release cycle, right after the RxBus unregister.
     */
    protected open fun onRelease() {

    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    open fun showLoading() {
        showLoadingDialog(true)
    }

    /**
     * Clears the reference after dismissing, so a repeated call does nothing.
     */
    protected open fun dismissLoading() {
        loadingDialog?.let { d ->
            d.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    open fun showLoadingDialog(cancelable: Boolean) {
        // Any earlier dialog is dismissed first, so at most one is tracked.
        dismissLoading()
        // The dialog is shown through childFragmentManager, so it belongs to this fragment.
        loadingDialog = LoadingDialogFragment().apply {
            isCancelable = cancelable
            showDialog(childFragmentManager)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return getSupportDelegate().onBackPressedSupport()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
        if (context is FragmentActivity) hostActivity = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getSupportDelegate().onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        getSupportDelegate().onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        updateScreenFit()
        // Re-arms the one-time part of release() for the view about to be returned.
        unregistered = false
        // An existing root is returned as is, skipping inflation and binding setup.
        if (rootView != null) {
            rootView?.isClickable = true
            return rootView
        }
        getLayoutId(savedInstanceState)?.let {
            if (it > 0) {
                if (useDataBinding()) {
                    mBinding = DataBindingUtil.inflate(inflater, it, container, false)
                    // Uses viewLifecycleOwner rather than the fragment, so bound LiveData stops
                    // updating when the view is destroyed, even if the fragment lives on.
                    mBinding.lifecycleOwner = viewLifecycleOwner
                    rootView = mBinding.root
                } else {
                    rootView = inflater.inflate(it, container, false)
                }
            }
        }
        // A clickable root consumes touches on its empty areas, so they are not passed to views
        // underneath.
        rootView?.let { rootView!!.isClickable = true }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup from running twice for one view; viewCreated is cleared in onDestroyView.
        if (viewCreated) {
            return
        }
        viewCreated = true
        disposables?.dispose()
        disposables = CompositeDisposable()
        initListeners(savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Lazy load runs here when custom animations are off, or when they are on and the enter
        // animation has already finished. In the remaining case, the delayed runnable does it.
        if (!isLazyLoadDisabled() && !loaded) {
            if (!isCustomAnimEnabled() || (isCustomAnimEnabled() && lazyReady)) {
                loaded = true
                onLazyLoad()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i("ScreenFitManager onConfigurationChanged")
        updateScreenFit()
    }

    /**
     * 多窗口模式支持时需要重新调整适配
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Logger.i("ScreenFitManager 多窗口模式：isInMultiWindowMode:$isInMultiWindowMode")
        updateScreenFit()
    }

    override fun onResume() {
        super.onResume()
        updateScreenFit()
        getSupportDelegate().onResume()
        // With lazy loading disabled, onLazyLoad still runs once per view, on the first resume
        // after loaded was cleared.
        if (isLazyLoadDisabled() && !loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    /**
     * The manager is initialized with the application on each call, but a context is adapted only
     * while the fragment is attached.
     */
    private fun updateScreenFit() {
        ScreenFitManager.getInstance().init(BaseApplication.getInstance())
        hostContext?.let {
            ScreenFitManager.getInstance().adaptContext(it)
        }
    }

    override fun onPause() {
        // Tears down early only when the fragment is no longer added, is detached, has no host
        // activity, or its host is finishing. A plain pause keeps subscriptions alive.
        if (!isAdded || isDetached || hostActivity == null || hostActivity!!.isFinishing) {
            release()
        }
        super.onPause()
        getSupportDelegate().onPause()
    }

    override fun onStop() {
        if (!isAdded || isDetached || hostActivity == null || hostActivity!!.isFinishing) {
            release()
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getSupportDelegate().onSaveInstanceState(outState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        getSupportDelegate().setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getSupportDelegate().onDestroyView()
        release()
        // Clearing rootView and the flags makes the next onCreateView inflate afresh and rerun
        // setup and lazy loading.
        rootView = null
        viewCreated = false
        loaded = false
    }

    override fun onDetach() {
        super.onDetach()
        hostContext = null
        hostActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun ensurePendingRunnable() {
        if (pendingRunnable == null) {
            val fragment = this
            pendingRunnable = Runnable {
                // 尝试加载数据
                fragment.lazyReady = true
                // Runs once the enter animation's duration has passed. If the view does not exist
                // yet, onViewCreated loads later instead, because lazyReady is now true.
                if (!fragment.isLazyLoadDisabled() && !fragment.loaded && fragment.viewCreated) {
                    fragment.loaded = true
                    fragment.onLazyLoad()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getSupportDelegate().onHiddenChanged(hidden)
    }

    // 是否使用自定义的转场动画
    protected open fun isCustomAnimEnabled(): Boolean {
        return false
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // With custom animations off, the default transition is used and lazyReady is never set,
        // so loading happens in onViewCreated.
        if (!isCustomAnimEnabled()) return super.onCreateAnimation(transit, enter, nextAnim)
        val anim: Animation?
        when (transit) {
            // On open, the entering fragment gets the enter animation and schedules lazy loading,
            // while the fragment being covered gets the pop-exit animation.
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> {
                //动画进入
                if (enter) {
                    anim = AnimationUtils.loadAnimation(hostActivity, getEnterAnim())
                    postLoadAfterAnim(anim)
                } else {
                    anim = AnimationUtils.loadAnimation(hostActivity, getPopExitAnim())
                }
                return anim;
            }

            // On close, the fragment shown again gets the pop-enter animation and the departing
            // one gets the exit animation; no lazy load is scheduled.
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> {
                return if (enter) {
                    AnimationUtils.loadAnimation(hostActivity, getPopEnterAnim())
                } else {
                    AnimationUtils.loadAnimation(hostActivity, getExitAnim())
                }
            }

            else -> return super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    private fun postLoadAfterAnim(enterAnim: Animation?) {
        if (enterAnim == null) return
        // The delay equals the animation duration, e.g. a 300 ms enter animation allows the lazy
        // load 300 ms after onCreateAnimation; release() cancels the post if it is still pending.
        ensurePendingRunnable()
        //动画播完之后再去加载
        handler.postDelayed(pendingRunnable!!, enterAnim.duration)
    }

    /**
     * Returning true moves the one-time onLazyLoad call from onViewCreated or the animation
     * callback to onResume.
     */
    open fun isLazyLoadDisabled(): Boolean {
        return false
    }

    protected open fun onLazyLoad() {
    }

    open fun useDataBinding() : Boolean {
        return true;
    }

    abstract fun getLayoutId(savedInstanceState: Bundle?) : Int?

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initListeners(savedInstanceState: Bundle?)
}
