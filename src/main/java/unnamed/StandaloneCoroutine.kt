/*
 * A lazily started DeferredValue. The constructor creates the block's coroutine, with this object
 * as both receiver and completion, without running it; onStart then starts it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class StandaloneCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScopeProvider.() -> T
) : DeferredValue<T>(parentContext, active = false) {

    private val completion: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        completion.startCoroutineSafely(this)
    }
}
