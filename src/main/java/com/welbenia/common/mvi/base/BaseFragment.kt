/*
 * Provides a base fragment that creates its view through a binding delegate. It runs initView,
 * initData and initListener once per view, registers with RxBus and may start loading through
 * loadData. Most lifecycle callbacks are also forwarded to a LazyLoader that getState creates on
 * first use and that isReady consults. Teardown is gathered in releaseFragment, which is called
 * from onDestroyView and from onPause or onStop when the fragment is not added, is detached, has
 * no host activity or has a finishing host. Screen-fit adaptation is reapplied on view creation,
 * resume and configuration or multi-window changes.
 */
package com.welbenia.common.mvi.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welbenia.common.mvi.base.ktx.FragmentBindingDelegate
import com.welbenia.common.screenfit.ScreenFitManager
import com.hwangjr.rxbus.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.App
import unnamed.LazyLoader
import unnamed.Logger
import unnamed.SavedStateOwner
import unnamed.WeakHandler

abstract class BaseFragment<VB : ViewBinding> : Fragment(), SavedStateOwner {

    companion object

    class FragmentHandler(data: BaseFragment<*>) :
        WeakHandler<BaseFragment<*>>(data) {
        override fun handleMessage(msg: Message) {

        }
    }

    /**
     * The handler is created lazily; releaseFragment clears all of its callbacks and messages on
     * every call.
     */
    val handler by lazy { FragmentHandler(this) }

    val viewBindingDelegate = FragmentBindingDelegate<VB>()
    var rootView: View? = null
    /**
     * Set in onAttach and cleared in onDetach; hostActivity is set only when the attached context
     * is a FragmentActivity.
     */
    var hostContext: Context? = null
        private set
    var hostActivity: FragmentActivity? = null
        private set

    /**
     * This container belongs to the current view: onViewCreated replaces it, and releaseFragment
     * disposes and nulls it.
     */
    var pendingTask: CompositeDisposable? = null
    var lifecycleDelegate: LazyLoader? = null
    var pendingRunnable: Runnable? = null

    /**
     * viewCreated limits the setup in onViewCreated to once per view, and lazyLoaded does the same
     * for loadData; onDestroyView resets both.
     */
    var viewCreated = false
    var lazyLoaded = false
    var released = false
    var userVisible = false

    fun isReleased() = released

    @JvmName("hostActivityOrNull")
    fun getHostActivity(): FragmentActivity? = hostActivity

    @JvmName("hostContextOrNull")
    fun getHostContext(): Context? = hostContext

    /**
     * [Lifecycle.Event.ON_CREATE]
     */
    open fun onPreCreate(savedInstanceState: Bundle?) = Unit

    /**
     * 是否要进行加载
     */
    open fun isEagerLoad(): Boolean = false

    open fun shouldRetainState(): Boolean = false

    /**
     * When true, onViewCreated loads data only if userVisible is already true.
     */
    open fun isParentLazy(): Boolean = false

    open fun onReleaseResource() = Unit

    /**
     * 懒加载
     */
    open fun loadData() = Unit

    override fun isReady(): Boolean = getState().isReady()

    override fun release() = Unit

    override fun onDetach2() = Unit

    override fun getState(): LazyLoader {
        // The loader is created on the first call and reused while the field stays set.
        lifecycleDelegate = lifecycleDelegate ?: LazyLoader(this)
        return lifecycleDelegate!!
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener(savedInstanceState: Bundle?)

    /**
     * [viewBindingDelegate.binding] 直接取 binding
     */
    open val binding: VB
        get() = viewBindingDelegate.binding

    val mBinding: VB
        get() = binding

    val viewBinding: VB
        get() = binding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getState().onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        if (context is FragmentActivity) {
            hostActivity = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug("ScreenFitManager onConfigurationChanged")
        updateScreenFit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        getState().onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateScreenFit()
        // Reset so that releaseFragment can release the new view again.
        released = false
        return createFragmentView(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state delegate is notified before teardown; then the view fields are cleared so a
        // recreated view runs setup and loading again.
        getState().onDestroyView()
        releaseFragment()
        rootView = null
        viewCreated = false
        lazyLoaded = false
    }

    override fun onDetach() {
        super.onDetach()
        hostContext = null
        hostActivity = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getState().onHiddenChanged(hidden)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Logger.debug("ScreenFitManager 多窗口模式：isInMultiWindowMode:$isInMultiWindowMode")
        updateScreenFit()
    }

    override fun onPause() {
        // This releases early when the fragment is leaving or its host is finishing; when
        // onDestroyView calls releaseFragment again, the released flag skips a second bus
        // unregistration and hook call.
        if (!isAdded() || isDetached() || hostActivity == null || hostActivity?.isFinishing == true) {
            releaseFragment()
        }
        super.onPause()
        getState().onPause()
    }

    override fun onResume() {
        super.onResume()
        updateScreenFit()
        getState().onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getState().onSaveInstanceState(outState)
    }

    override fun onStop() {
        if (!isAdded() || isDetached() || hostActivity == null || hostActivity?.isFinishing == true) {
            releaseFragment()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against running setup twice for the same view.
        if (viewCreated) {
            return
        }
        viewCreated = true
        // Any leftover container is disposed before a fresh one is created for this view.
        pendingTask?.dispose()
        pendingTask = CompositeDisposable()
        initView(savedInstanceState)
        initData(savedInstanceState)
        initListener(savedInstanceState)
        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only non-eager fragments load here: with isParentLazy false loading starts at once, and
        // with isParentLazy true it starts only if userVisible is true. Eager fragments call
        // loadData from onRestoreState instead.
        if (!isEagerLoad() && !lazyLoaded) {
            if (!isParentLazy() || isParentLazy() && userVisible) {
                lazyLoaded = true
                loadData()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        getState().onUserVisibleChanged(isVisibleToUser)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        if (isEagerLoad()) {
            loadData()
        }
    }

    open fun Fragment.createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = viewBindingDelegate.createView(this, inflater, container)

    private fun updateScreenFit() {
        ScreenFitManager.getInstance().init(App.INSTANCE)
        // hostContext is null before onAttach and after onDetach, so only init runs then.
        hostContext?.let {
            ScreenFitManager.getInstance().adaptContext(it)
        }
    }

    /**
     * Disposal, handler clearing and dropping pendingRunnable happen on every call; only the bus
     * unregistration and onReleaseResource are guarded by released.
     */
    private fun releaseFragment() {
        pendingTask?.dispose()
        pendingTask = null

        handler.removeCallbacksAndMessages(null)

        pendingRunnable = null

        if (!released) {
            released = true
            try {
                RxBus.get().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onReleaseResource()
        }
    }
}
