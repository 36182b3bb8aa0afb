/*
 * Starts suspend blocks directly on the calling thread, without going through a dispatcher. The
 * outcome is either reported to a completion continuation, or returned to the caller as an
 * immediate value or COROUTINE_SUSPENDED. The file-level suppression gives access to invisible
 * coroutine members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ThreadContextKt

// Runs the block directly in the caller's thread under the completion's context and resumes with its result
fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The value from ThreadContextKt.c is handed back to ThreadContextKt.a in the finally
        // block, so the pairing holds even when the block throws.
        val oldValue = ThreadContextKt.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            ThreadContextKt.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, the completion is resumed later by whatever resumes the coroutine;
    // only a result produced synchronously is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same flow as startUndispatched, with the receiver passed into the block.
 */
fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = ThreadContextKt.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            ThreadContextKt.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> ResumableContinuation<T>.startUndispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        // Any throw is wrapped in a CoroutineFailure, so it goes through processResult like a
        // normal result.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CoroutineFailure(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val newState = processResult(result)
    // UNDECIDED from processResult is reported to the caller as suspension.
    if (newState === CoroutineResults.UNDECIDED) return COROUTINE_SUSPENDED
    if (newState is CoroutineFailure) throw newState.exception
    return CoroutineResults.unwrapState(newState)
}

// Like startUndispatchedResult, but a timeout raised by this coroutine itself returns the block's result instead of throwing
fun <T, R> ResumableContinuation<T>.startUndispatchedOrTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CoroutineFailure(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val newState = processResult(result)
    if (newState === CoroutineResults.UNDECIDED) return COROUTINE_SUSPENDED
    if (newState is CoroutineFailure) {
        val exception = newState.exception
        // Only a TimeoutCancellationException whose coroutine is this continuation is absorbed. A
        // timeout from any other coroutine, or any other exception, is rethrown.
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) {
            throw exception
        }
        // When the block itself failed, its own exception is thrown rather than the timeout;
        // otherwise its raw return value is handed back.
        if (result is CoroutineFailure) {
            throw result.exception
        }
        return result
    }
    return CoroutineResults.unwrapState(newState)
}
