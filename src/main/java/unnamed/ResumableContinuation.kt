/*
 * Extends Continuation with cancellation, a completion flag, and cancellation handlers. It also
 * adds resume variants, some taking an onCancellation callback and others run as extensions on a
 * CoroutineDispatcher.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Continuation that can be cancelled and resumed from outside.
 */
public interface ResumableContinuation<in T> : Continuation<T> {

    fun cancel(cause: Throwable?): Boolean
    val isCompleted: Boolean

    fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit)

    /**
     * Returns Any?, and completeResume takes an Any token.
     */
    fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    fun completeResume(token: Any)

    fun tryResumeWithException(exception: Throwable): Any?

    fun CoroutineDispatcher.resumeUndispatchedWithException(exception: Throwable)


    fun CoroutineDispatcher.resumeUndispatched(value: T)


    fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)

}
