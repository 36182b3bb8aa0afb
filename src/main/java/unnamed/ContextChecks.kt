/*
 * Top-level and extension helpers, each of which forwards its receiver and arguments to
 * JobFunctions or FutureFunctions and returns that call's result. No state is kept here, so calls
 * can be made in any order. Each helper simply moves a receiver into the first argument of the
 * delegate's static-style call.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext

fun createCoroutineJob(parent: Job? = null): CompletableJob {
    return JobFunctions.createJob(parent)
}

fun CoroutineContext.cancelCoroutine(cause: CancellationException?=null) {
    JobFunctions.cancel(this, cause)
}

fun CancellableContinuation<*>.cancelWithFuture(future: Future<*>) {
    FutureFunctions.cancelFutureOnCancellation(this, future)
}

fun Job.disposeOnJobCompletion(handle: DisposableHandle): DisposableHandle =
    JobFunctions.disposeOnCompletion(this, handle)

fun Job.ensureJobActive() {
    JobFunctions.ensureJobActive(this)
}

fun CoroutineContext.ensureActiveJob() {
    JobFunctions.ensureContextActive(this)
}

fun CoroutineContext.jobOf(): Job =
    JobFunctions.getJob(this)
