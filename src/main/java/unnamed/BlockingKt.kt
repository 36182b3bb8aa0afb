/*
 * Runs block as a coroutine tied to the calling thread and returns the value joinBlocking gives
 * back. With no interceptor in context, it adds DispatcherHolder's event loop to the context. With
 * one, that interceptor serves as the event loop only if it is an EventLoop whose
 * shouldBeProcessedFromContext() is true; otherwise DispatcherHolder.currentOrNull() is used.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (contextInterceptor == null) {
        eventLoop = DispatcherHolder.getEventLoop()
        newContext = GlobalScope.newCoroutineContext(context.plus(eventLoop))
    } else {
        eventLoop = (contextInterceptor as? EventLoop)?.let {
            if (it.shouldBeProcessedFromContext()) it else null
        } ?: DispatcherHolder.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.startCoroutine(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
