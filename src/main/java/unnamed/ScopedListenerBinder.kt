/*
 * Single-method interface that attaches a ResultCallback4 listener within a given CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun interface ScopedListenerBinder {
    fun attach(coroutineScope: CoroutineScope, listener: ResultCallback4)
}
