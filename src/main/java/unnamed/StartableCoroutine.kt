/*
 * Coroutine whose block is created unstarted, with itself as both receiver and completion, and
 * only begins running when start() is called.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class StartableCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : ExceptionJob(parentContext, false) {
    val continuation = block.createCoroutineUnintercepted( this,this)

    override fun start() {
        continuation.startCoroutineSafely(this)
    }

}
