/*
 * Base for a coroutine that acts as its own Job, Continuation and scope; when initParentJob is
 * true the constructor attaches it to the parent context's Job. startCoroutine invokes the start
 * strategy with the block, the receiver and this object as completion. resumeWith turns the body's
 * Result into a completion state and passes it to onResult unless makeCompleting reports waiting.
 * Final completion is split into onCancelled for failures and onSuccess otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart

abstract class CoroutineBase<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Job, Continuation<T>, CoroutineScope {
    init {
        if (initParentJob) attachParent(parentContext[Job])
    }

    /**
     * Adding this object to the parent context makes it the element found under context[Job] for
     * code running in this coroutine.
     */
    public final override val context: CoroutineContext = parentContext + this
    public final override fun onCompletionInternal(state: Any?) {
        if (state is CoroutineFailure)
            onCancelled(state.cause, state.handled)
        else
            onSuccess(state as T)
    }
    open fun onResult(state: Any?) = afterCompletion(state)
    open fun onCancelled(cause: Throwable, handled: Boolean) {}
    open fun onSuccess(value: T) {}
    public fun <R> startCoroutine(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        start(block, receiver, this)
    }
    override fun cancellationMessage(): String = getClassSimpleName(this) + " was cancelled"
    override val coroutineContext: CoroutineContext get() = context

    public override val isActive: Boolean get() = super.isActive
    public final override fun handleCompletionException(exception: Throwable) {
        kotlinx.coroutines.b.a(context, exception)
    }

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompleting(toState(result))
        if (state === CoroutineResults.COMPLETING_WAITING) return
        onResult(state)
    }
    public override fun nameString(): String {
        val name = CoroutineContextKt.b(context) ?: return super.nameString()
        return "\"$name\":${super.nameString()}"
    }
}
