package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CoroutineStarter {

    /**
     * Resumes [completion] with [exception] and rethrows it.
     */
    fun resumeWithFailure(completion: Continuation<*>, exception: Throwable) {
        // Completion is resumed with the failure first, and the exception still reaches the
        // caller.
        completion.resumeWith(Result.failure(exception))
        throw exception
    }

    /**
     * Dispatches the given continuation; a failure is passed on to [fatalCompletion].
     */
    fun startCoroutineSafely(
        continuation: Continuation<Unit>,
        fatalCompletion: Continuation<*>
    ) {
        // Any throw escaping this synchronous dispatch goes to fatalCompletion, not to
        // continuation, and is then rethrown.
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithFailure(fatalCompletion, e)
        }
    }

    /**
     * Creates and dispatches the block. A throw during start fails completion and is rethrown.
     */
    public fun <T> (suspend () -> T).startCoroutineCatching(completion: Continuation<T>) {
        try {
            createCoroutineUnintercepted(completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithFailure(completion, e)
        }
    }

    /**
     * Starts a coroutine with receiver type [R] and the result type `T`
     * following the cancellable dispatching protocol; a failure is passed on to [completion].
     */
    fun <R, T> startCoroutineWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            // onCancellation is forwarded to resumeCancellableWith; by default it is null.
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithFailure(completion, e)
        }
    }

}
