/*
 * Wraps a continuation with another coroutine context and forwards each resume to it. It is seen
 * as a stack frame that points to the delegate and adds no trace element.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContextContinuation<T>(private val delegate: Continuation<T>, override val context: CoroutineContext) : Continuation<T>, CoroutineStackFrame {
    public override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
