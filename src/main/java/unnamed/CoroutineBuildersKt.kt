/*
 * Starts coroutines from a scope and runs blocks in another context. async returns a Deferred and
 * launch returns a Job. Both builders merge the scope's context with the argument, choose a lazy
 * or an eagerly active coroutine object from the start mode, and then start it with itself as
 * receiver and completion. withContext suspends the caller and picks one of three paths by
 * comparing the merged context with the caller's: same context, same dispatcher, or a different
 * dispatcher.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.newCoroutineContext

@Suppress("UNCHECKED_CAST")
public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    // A lazy coroutine holds the block so it can run later, when started; otherwise the coroutine
    // is created active and the block goes only to start.
    val coroutine = if (start.isLazy)
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy)
        LazyStandaloneCoroutine(newContext, block) else
        StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sc@ { uCont ->

        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context)
        newContext.checkCompletion()

        // Same context: the block runs at once on the caller's thread, with no dispatch and no
        // thread-context change.
        if (newContext === oldContext) {
            val coroutine = ResumableContinuation<T>(newContext, uCont)
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        // Only non-dispatcher elements differ, so the block still runs undispatched. Thread-local
        // context elements are installed for the call and restored in finally, whether the block
        // returns, suspends or throws.
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = ContextGuard<T>(newContext, uCont)
            val coroutineContext = coroutine.context
            val oldValue = updateThreadContext(coroutineContext, null)
            try {
                return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
            } finally {
                restoreThreadContext(coroutineContext, oldValue)
            }
        }

        // Different dispatcher: the block is started cancellable through the new dispatcher, and
        // getResult supplies either the finished value or the suspension marker.
        val coroutine = BlockingCoroutine<T>(newContext, uCont)
        block.startCoroutineCancellable(coroutine, coroutine)
        coroutine.getResult()
    }
}
