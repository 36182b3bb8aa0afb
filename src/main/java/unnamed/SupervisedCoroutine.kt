/*
 * Continuation-backed coroutine that answers false from onChildCancelled, declining to handle a
 * child's cancellation cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SupervisedCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ResumableContinuation2<T>(context, uCont) {

    override fun onChildCancelled(cause: Throwable): Boolean {
        return false
    }

}
