/*
 * Coroutine context key identified by a ThreadLocal: two keys are equal, and hash alike, exactly
 * when their ThreadLocal objects are equal. Elements for the same ThreadLocal therefore share one
 * key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false
        return threadLocal == other.threadLocal
    }

    override fun hashCode(): Int = threadLocal.hashCode()

    override fun toString(): String = "ThreadLocalKey(threadLocal=$threadLocal)"
}
