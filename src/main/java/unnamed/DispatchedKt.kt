/*
 * Resumes a continuation either through its dispatcher or directly on the current thread's event
 * loop, using internal kotlinx.coroutines helpers. When no dispatch is needed, the continuation is
 * queued with dispatchUnconfined if the loop allows it; otherwise it runs at once. The inline run
 * sits between incrementUseCount and decrementUseCount and is followed by draining the queued
 * unconfined events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmField
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Kept private, so other code reaches it only through getUndefinedSymbol.
 */
private val UNDEFINED = BracketedSymbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = BracketedSymbol("REUSABLE_CLAIMED")

internal fun getUndefinedSymbol() : BracketedSymbol
{
    return UNDEFINED
}
internal fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    when (this) {
        is DispatchedContinuation -> {
            // Packs the result and the optional onCancellation handler into one state value, which
            // is stored in _state or passed to cancelCompleted.
            val state = result.wrapResult(onCancellation)

            // [dispatch] 的主要目的是就是调度包裹的 [DispatchedContinuation.continuation] 到target线程运行
            // 1. 如果需要在 target 线程运行则走这个逻辑
            // 2. 如果需要在当前线程运行，则继续走到else逻辑中
            if (dispatcher.isDispatchNeeded(context)) {
                // 需要在 target 线程运行
                _state = state
                resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                ThreadLocalEventLoop.eventLoop.apply {
                    if (canDispatchUnconfined()) {
                        // 如果在当前线程运行，并且队列中有其他未完成的协程，则需要将他加入到队列之中
                        _state = state
                        resumeMode = 1
                        dispatchUnconfined(this@resumeCancellableWith)
                    } else {
                        // 如果在当前线程运行，并且队列是空的，则直接运行协程
                        incrementUseCount(unconfined = true)
                        try {
                            // Even on the inline path a cancelled Job takes priority: the result
                            // is dropped, cancelCompleted receives the state with the cause, and
                            // the continuation resumes with the cancellation exception instead.
                            val job = context[Job]
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                cancelCompleted(state, cause)
                                resumeWithException(cause)
                            } else {
                                // 在协程自身的上下文中恢复执行，结束后还原线程上下文
                                val continuationContext = continuation.context
                                val oldValue = updateThreadContext(continuationContext, countOrElement)
                                // NO_THREAD_ELEMENTS means there are no thread-local elements to
                                // install. Only otherwise is an undispatched completion looked up,
                                // and when it is null the context is always restored afterwards.
                                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                                    continuation.updateUndispatchedCompletion(continuationContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    continuation.resumeWith(result)
                                } finally {
                                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                        restoreThreadContext(continuationContext, oldValue)
                                    }
                                }
                            }
                            // Drains the events queued by nested resumptions during the run, so
                            // they execute on this thread before the use count drops.
                            while (processUnconfinedEvent()) {}
                        } catch (e: Throwable) {
                            handleException(e, null)
                        } finally {
                            decrementUseCount(unconfined = true)
                        }
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}

/**
 * Returns true only when the continuation was queued with dispatchUnconfined. Declining because an
 * unconfined loop is already active and running it inline both return false, so false alone does
 * not show whether it ran.
 */
internal fun tryResumeDirect(dispatched: DispatchedContinuation<Unit>): Boolean {
    return ThreadLocalEventLoop.eventLoop.run {
        if (isUnconfinedLoopActive()) {
            false
        } else if (canDispatchUnconfined()) {
            dispatched._state = Unit
            dispatched.resumeMode = 1
            dispatchUnconfined(dispatched)
            true
        } else {
            incrementUseCount(unconfined = true)
            try {
                dispatched.run()
                while (processUnconfinedEvent()) {}
            } catch (e: Throwable) {
                dispatched.handleException(e, null)
            } finally {
                decrementUseCount(unconfined = true)
            }
            false
        }
    }

}
