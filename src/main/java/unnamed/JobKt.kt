/*
 * Helpers that find a context's Job and forward cancellation to it, doing nothing when none is
 * present, plus shortcuts for creating and observing jobs.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

fun createJob(parent: Job? = null): CoroutineJob = ChildJob(parent)
fun CoroutineContext.cancel(cause: CancellationException? = null) {
    get(Job.Key)?.cancel(cause)
}
fun Job.disposeOnCompletion(handle: DisposableHandle) = invokeOnCompletion(DisposeOnCancel2(handle))
fun Job.ensureActive() {
    if (!isActive) throw getCancellationException()
}
fun CoroutineContext.cancelChildren() {
    get(Job.Key)?.cancelChildren()
}

/**
 * Here a missing Job throws IllegalStateException.
 */
fun CoroutineContext.getJob(): Job = get(Job.Key) ?: error("Current context doesn't contain Job in it: $this")
