/*
 * A coroutine whose completion hooks both pass the final state through recoverResult to the
 * wrapped continuation. afterCompletion dispatches through intercepted() with
 * resumeCancellableWith, while onResult resumes the continuation directly.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

open class ResumableContinuation2<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : CoroutineBase<T>(context, active = true, isResumable = true), CoroutineStackFrame {

    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }

    override fun onResult(state: Any?) {
        continuation.resumeWith(recoverResult(state, continuation))
    }

    /**
     * Links stack traces to the wrapped continuation when it is itself a frame; this object adds
     * no element of its own.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    final override fun isScopedCoroutine(): Boolean = true
}
