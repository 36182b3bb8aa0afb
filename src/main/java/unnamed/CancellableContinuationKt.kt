package unnamed

import kotlin.coroutines.Continuation

/**
 * Cancelling the continuation disposes the given handle.
 */
public inline fun ResumableContinuation<*>.disposeOnCancellation(
    handle: DisposableHandle
) = invokeOnCancellation(handler = DisposeOnCancel(handle))


/**
 * Returns an appropriate implementation of [CancellableContinuation] for [delegate].
 */
public fun <T> cancellableContinuationOf(delegate: Continuation<T>): CancellableContinuation<T> {
    // A delegate that is not a DispatchedContinuation always gets a fresh instance with mode 1.
    if (delegate !is DispatchedContinuation) return CancellableContinuation(delegate, 1)
    // reuse the claimed instance only if its state can be reset, otherwise create a new one
    val reuse = delegate.claimReusableCancellableContinuation()
    // A claimed instance whose state cannot be reset is discarded and a fresh one with mode 2 is
    // built.
    if (reuse != null && reuse.resetStateReusable()) {
        return reuse
    }
    return CancellableContinuation(delegate, 2)
}
