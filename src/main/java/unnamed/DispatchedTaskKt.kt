/*
 * Decides how a dispatched task resumes its continuation. It can go through the coroutine
 * dispatcher, run on the current thread's unconfined event loop, or resume in place.
 * resumeInternal turns the task's stored state into a Result and delivers it, optionally setting
 * up the continuation's thread context around the call. executeUnconfined nests resumptions by
 * queuing them when an unconfined loop is already running.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.internal.ThreadContextKt

internal fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    val delegate = this.delegate

    // mode 为 4 时不经调度器，直接恢复
    val useUndispatched = mode == 4

    // The dispatcher is used only when the delegate is a DispatchedContinuation and the requested
    // mode matches resumeMode in cancellability. Otherwise the result is delivered directly.
    if (!useUndispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(resumeMode)) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context

        if (dispatcher.isDispatchNeeded(context)) {  // 调用调度器来决定是否需要切换线程。
            dispatcher.dispatch(context, this)
        } else {
            // No thread switch is needed, so the task runs on the current thread through the
            // unconfined event loop.
            executeUnconfined(this)
        }
    } else {
        resumeInternal(this, delegate, useUndispatched)
    }
}

// 1、2 为可取消模式
internal fun isCancellableMode(mode: Int): Boolean =
    mode == 1 || mode == 2

internal fun isReusableMode(mode: Int): Boolean =
    mode == 2

internal fun <T> resumeInternal(
    taskImpl: DispatchedTask<T>,
    delegate: Continuation<T>,
    useUndispatched: Boolean
) {
    // The state is taken exactly once, so both the exception check and the unboxing below work on
    // the same snapshot.
    val state = taskImpl.takeState()
    val exception = taskImpl.getExceptionFromState(state)
    // A state that carries an exception becomes a failure. Any other state is unboxed into a
    // success value.
    val result: Result<T> = exception?.let { Result.failure(it) } ?: Result.success(taskImpl.unboxState(state))

    if (useUndispatched) {
        delegate as DispatchedContinuation<T>
        val context = delegate.continuation.context
        val oldValue = ThreadContextKt.c(context, delegate.countOrElement)
        val undispatchedCompletion = if (oldValue !== ThreadContextKt.a) {
            CoroutineContextKt.g(delegate.continuation, context, oldValue)
        } else null
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            // The previous thread context is restored in finally, even if resumeWith throws. This
            // happens only when no undispatched completion was created or that completion agrees
            // to clear the context.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextKt.a(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun <T> executeUnconfined(task: DispatchedTask<T>) {
    val eventLoop = DispatcherHolder.eventLoop
    // If an unconfined loop is already running on this thread, the task is queued rather than run
    // recursively, which keeps the stack depth bounded.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(task)
    } else {
        // This call owns the loop. It runs the task, then drains every event queued during the
        // run, and releases its use count in finally.
        eventLoop.incrementUseCount(true)
        try {
            resumeInternal(task, task.delegate, true)
            while (eventLoop.processUnconfinedEvent()) {  }
        } catch (e: Throwable) {
            // Any throwable from the task or from the drained events is routed to the task's
            // fatal-exception handler instead of propagating.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}
