/*
 * Holds n thread context elements with the values they replaced; restore hands each old value back
 * in reverse append order, and it needs all n slots filled first, since an empty slot fails the !!
 * check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadContextSnapshot(@JvmField val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var size = 0

    fun append(element: ThreadContextElement<*>, oldValue: Any?) {
        values[size] = oldValue
        elements[size] = element as ThreadContextElement<Any?>
        size++
    }

    fun restore(context: CoroutineContext) {
        for (index in elements.indices.reversed()) {
            elements[index]!!.restoreThreadContext(context, values[index])
        }
    }
}
