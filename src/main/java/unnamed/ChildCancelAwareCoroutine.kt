/*
 * Coroutine that treats ChildCancelledException as already handled and passes every other
 * cancellation cause to cancelImpl.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildCancelAwareCoroutine<T>(context: CoroutineContext, uCont: Continuation<T>)
    : AbstractCoroutine<T>(context, uCont) {
    
    override fun handleCancellation(cause: Throwable): Boolean {
        // Returns true without calling cancelImpl for this cause.
        if (cause is ChildCancelledException) {
            return true
        }
        return cancelImpl(cause)
    }
}
