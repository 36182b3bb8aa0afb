/*
 * Holds one process-wide `Context` for reading string resources. It is seeded at object
 * initialization with the `Application` found through reflection on `android.app.ActivityThread`.
 * The reflection first reads the static `sCurrentActivityThread` field, falls back to the
 * `currentActivityThread()` method, and then calls `getApplication` on the thread object.
 * `setContext` replaces the seeded value at any time.
 */
package com.obrevo.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
object WLCGResUtils {
    /**
     * Set when the object is first accessed. It stays null if reflection fails, and then every
     * `getString` returns an empty string until `setContext` supplies a context.
     */
    private var context:Context? = getApplicationByReflect()
    fun getContext(): Context? {
        return context
    }
    fun setContext(ctx:Context?) {
        context = ctx
    }

    /**
     * Any exception, such as an unknown resource id, is swallowed and yields "". A missing
     * resource therefore looks the same as an empty one.
     */
    fun getString(@StringRes resId: Int): String {
        var str = "";
        try {
            str = context?.getString(resId) ?: ""
        } catch (ex:Exception) {}
        return str;
    }

    /**
     * Formats through `Resources.getString` with the spread arguments. A null context or a thrown
     * lookup or formatting error returns "".
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any):String {
        var str = "";
        try {
            str = context?.resources?.getString(resId, *formatArgs) ?: ""
        } catch (ex:Exception) {}
        return str;
    }

    /**
     * Makes the private static field accessible and reads it with a null receiver. On any
     * exception it logs the message and returns null.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun getActivityThreadInActivityThreadStaticField() =
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread")
            activityThreadField.isAccessible = true
            activityThreadField[null]
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivityThreadInActivityThreadStaticField: ${e.message}")
            null
        }

    /**
     * Invokes the static `currentActivityThread` method with a null receiver. It returns null and
     * logs if the lookup or the call throws.
     */
    @SuppressLint("PrivateApi")
    private fun getActivityThreadInActivityThreadStaticMethod() =
        try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentActivityThread")
                .invoke(null)
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivityThreadInActivityThreadStaticMethod: ${e.message}")
            null
        }

    /**
     * The method path is tried only when the field path yields null.
     */
    private fun getActivityThread(): Any? =
        getActivityThreadInActivityThreadStaticField()
            ?: getActivityThreadInActivityThreadStaticMethod()

    /**
     * Returns null when no thread object is found or `getApplication` returns null. A failed
     * lookup, invocation or cast is caught, its stack trace is printed, and the method returns
     * null.
     */
    @SuppressLint("PrivateApi")
    fun getApplicationByReflect(): Application? {
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = getActivityThread() ?: return null
            val app = activityThread.getMethod("getApplication").invoke(thread)
                ?: return null
            return app as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
