/*
 * Resumes a dispatched continuation when the task runs, using the state that the subclass supplies
 * through delegate and takeState. run() installs the continuation's thread context and resumes it
 * with one of three things: the unboxed value, the state's exception, or the job's cancellation
 * cause. It then restores the context and calls afterTask. Any throwable escaping that sequence,
 * or thrown by afterTask, is wrapped and reported by handleFatalException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Task that resumes its delegate continuation with the taken state when it runs.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : Task() {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    public open fun onCancellation(takenState: Any?, cause: Throwable?) {}

    /**
     * Only a CoroutineFailure state counts as failed, and its cause becomes the exception; any
     * other state yields null.
     */
    public open fun getExceptionFromState(state: Any?): Throwable? =
            (state as? CoroutineFailure)?.cause

    /**
     * Extracts the value to resume the continuation.
     */
    public open fun <T> unboxState(state: Any?): T = state as T


    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return

        // When both stages fail, the finally-stage exception is attached as suppressed, so neither
        // one is lost.
        if (exception !== null && finallyException !== null) exception.addSuppressed(finallyException)

        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. "  +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        val e = CoroutinesInternalError(reason, cause!!)
        handleCoroutineException(delegate.context, e)
    }

    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // A result of NO_THREAD_ELEMENTS means nothing was installed, and then no undispatched
            // completion is looked up.
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionFromState(state)
                // The job is looked up only when there is no exception and the mode is cancellable.
                val job = if (exception == null && resumeMode.isCancellableMode) continuation.context[Job] else null
                // An inactive job overrides a successful state: the state goes to onCancellation,
                // and the continuation resumes with the job's cancellation exception instead.
                if (job !== null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception)
                    else continuation.resume(unboxState(state))
                }
            } finally {
                // The context is restored only when there is no undispatched completion or when
                // clearing it returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even if resumption threw; its failure is captured rather than thrown,
            // so both errors reach handleFatalException.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal abstract val delegate: Continuation<T>
    internal abstract fun takeState(): Any?
}
