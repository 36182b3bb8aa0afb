/*
 * Ties RxBus registration and a one-time lazy load to the fragment lifecycle. onCreate runs
 * initParams and initView once per creation and registers with RxBus. It then calls onLazyLoad at
 * once, or leaves it to onResume when shouldLoadLazily is true. onDestroyView, or onPause/onStop
 * once the host is gone or finishing, unregisters and calls onRelease at most once until the guard
 * is reset. onCreateView registers again when a view returns without a new onCreate. onDestroyView
 * clears the creation and lazy flags so the next onCreate starts fresh.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hwangjr.rxbus.RxBus

/**
 * Fragment 基类:
 * 1. 创建时及从返回栈重建视图时注册 RxBus, 视图销毁或宿主结束时注销
 * 2. 加入懒加载的处理
 */
public abstract class BaseFragment2 : Fragment() {
    /** 仅当宿主为[FragmentActivity]时赋值 */
    public var hostActivity: FragmentActivity? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached period.
     */
    public var hostContext: Context? = null
    /**
     * Guards unregisterAndRelease so it acts once per creation. onCreate resets it, and so does
     * onCreateView when it registers again for a view recreated without a new onCreate.
     */
    private var isUnregistered = false

    /**
     * While true, a repeated onCreate stops after onPrepare and skips initialization and
     * registration.
     */
    private var isCreated = false
    /**
     * Ensures onLazyLoad runs once between creation and onDestroyView, whether onCreate or
     * onResume triggers it.
     */
    private var isLazyLoaded = false

    /**
     * Runs on every onCreate before the isCreated check, so it runs even when the rest of
     * initialization is skipped.
     */
    open fun onPrepare(savedInstanceState: Bundle?) {}

    open fun shouldLoadLazily(): Boolean = false

    open fun onRelease() {}

    abstract fun initParams(savedInstanceState: Bundle?)

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onLazyLoad() {

    }

    /**
     * An exception from RxBus unregister is printed and swallowed, so onRelease still runs.
     */
    private fun unregisterAndRelease() {
        if (!isUnregistered) {
            isUnregistered = true

            try {
                RxBus.get().unregister(this@BaseFragment2)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            onRelease()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        if (context is FragmentActivity) {
            hostActivity = context
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isUnregistered = false
        onPrepare(savedInstanceState)

        if (isCreated) {
            return
        }

        isCreated = true


        initParams(savedInstanceState)

        initView(savedInstanceState)

        try {
            RxBus.get().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: if shouldLoadLazily() is false, this sets the flag and loads, and onResume then
        // does nothing.
        if (!shouldLoadLazily() && !isLazyLoaded) {
            isLazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A view recreated from the back stack comes without a new onCreate, so the registration
        // that onDestroyView dropped is made again here.
        if (isUnregistered) {
            isUnregistered = false
            try {
                RxBus.get().register(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unregisterAndRelease()
        // Cleared after release so the next onCreate initializes again and onLazyLoad can fire
        // once more.
        isCreated = false
        isLazyLoaded = false
    }

    override fun onDetach() {
        super.onDetach()
        hostContext = null
        hostActivity = null
    }

    override fun onPause() {
        val activity = hostActivity
        // Releases early only if the fragment is no longer added, is detached, has no activity
        // host or its activity is finishing. Otherwise release waits for onDestroyView.
        if (!isAdded || isDetached || activity == null || activity.isFinishing) {
            unregisterAndRelease()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (shouldLoadLazily() && !isLazyLoaded) {
            isLazyLoaded = true
            onLazyLoad()
        }
    }


    override fun onStop() {
        val activity = hostActivity
        // Same check as onPause. The guard in unregisterAndRelease keeps a second call here from
        // releasing twice.
        if (!isAdded || isDetached || activity == null || activity.isFinishing) {
            unregisterAndRelease()
        }
        super.onStop()
    }
}
