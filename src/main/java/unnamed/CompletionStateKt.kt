/*
 * Converts between a Result and an untyped completion state, in which a CoroutineFailure stands
 * for a failure and any other state is the plain value.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> {
    return if (state is CoroutineFailure) Result.failure(state.exception) else Result.success(
        state as T
    )
}

fun <T> Result<T>.wrapFailure(caller: ResumableContinuation<*>): Any? = this.exceptionOrNull()?.let {
    CoroutineFailure(it, false)
} ?: this.getOrNull()

fun <T> Result<T>.wrapWithCancellation(onCancellation: ((Throwable) -> Unit)? = null): Any? = this.exceptionOrNull()?.let {
    // A success is wrapped in CompletedWithCancellation only when onCancellation is given;
    // otherwise the bare value, possibly null, is returned.
    CoroutineFailure(it, false)
} ?: onCancellation?.let { CompletedWithCancellation(this.getOrNull(), it) } ?: this.getOrNull()
