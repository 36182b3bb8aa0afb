/*
 * Singleton that tracks open activities through weak references, so it does not keep finished
 * screens alive, and relays foreground changes to listeners on the main thread. Callers register
 * activities with addActivity and removeActivity. finishActivitiesOf and hasActivity scan that
 * list and skip references already cleared. activityCount is only read here; isForeground depends
 * on other code updating it.
 */
package com.welbenia.common.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import unnamed.ForegroundListener

class AppActivityManager private constructor() {

    companion object {
        private val instanceLazy = lazy { AppActivityManager() }
        @get:JvmName("instance")
        val instance get() = instanceLazy.value

        @JvmStatic
        fun getInstance() = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy() = instanceLazy.value
    }

    val handler : Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    var activityCount = 0
    val foregroundLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val foregroundListeners : MutableList<ForegroundListener> by lazy {
        arrayListOf()
    }
    /**
     * Runs the function at once on the main thread; from any other thread it is posted to the main
     * looper and runs later.
     */
    fun runOnMainThread(function: () -> Unit) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            function.invoke()
        } else {
            handler.post { function.invoke() }
        }
    }

    fun addActivity(activity: Activity){
        activities.add(WeakReference(activity))
    }

    fun removeActivity(activity: Activity){
        // Stops after the first match, which avoids iterating on after removing from the list
        // being looped.
        for (item in activities){
            if (item.get() == activity){
                activities.remove(item)
                break
            }
        }
    }

    fun changeForegroundState(isForeground : Boolean){
        runOnMainThread {
            // Listeners are invoked in registration order.
            for (listener in foregroundListeners){
                listener.onForegroundChanged(isForeground)
            }
        }
    }

    /**
     * Matches the exact class, so subclasses of classT are not finished.
     */
    fun finishActivitiesOf(classT: Class<out Activity>){
        activities.filter {
            it.get() != null && it.get()!!.javaClass == classT
        }.forEach {
            // Skips activities already finishing or destroyed, so finish is not called twice.
            if (!it.get()!!.isFinishing && !it.get()!!.isDestroyed){
               it.get()!!.finish()
            }
        }

    }

    /**
     * 是否有activity实例
     */
    fun <T : Activity> hasActivity(clazz: Class<T>) : Boolean{
        // Reverses the stored list in place, so its order flips on each call. The true or false
        // result does not depend on that order.
        activities.reverse()
        for (item in activities){
            // Uses isInstance, so subclasses of clazz also count.
            if (item.get() != null && !item.get()!!.isFinishing && !item.get()!!.isDestroyed && clazz.isInstance(item.get())){
                return true
            }
        }
        return false
    }

    fun isForeground() = activityCount > 0


    val activities : ArrayList<WeakReference<Activity>> by lazy {
        ArrayList()
    }



}
