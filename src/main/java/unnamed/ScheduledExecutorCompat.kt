/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy once by reflection and offers a
 * call that turns it on for an executor. The call returns false instead of throwing when the
 * executor type or the method is unavailable.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

internal object ScheduledExecutorCompat {
    /**
     * Resolved once when the object initializes; null if the lookup throws.
     */
    private val setRemoveOnCancelPolicyMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            Boolean::class.javaPrimitiveType
        )
    } catch (_: Throwable) {
        null
    }

    fun trySetRemoveOnCancelPolicy(executor: Executor): Boolean {
        return try {
            if (executor !is ScheduledThreadPoolExecutor) return false
            val method = setRemoveOnCancelPolicyMethod ?: return false
            method.invoke(executor, true)
            true
        } catch (_: Throwable) {
            false
        }
    }
}
