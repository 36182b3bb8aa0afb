/*
 * Suspends the current coroutine so others on its dispatcher can run, then resumes it through that
 * dispatcher.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.YieldContext

public suspend fun yield(): Unit = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val context =
        uCont.context
    context.checkCompletion()
    val cont =
        uCont.intercepted() as? DispatchedContinuation ?: return@sc Unit
    // When no dispatch is needed, a YieldContext marker detects an Unconfined dispatcher. In that
    // case the yield goes through the undispatched loop, and the call returns Unit when that loop
    // has nothing to suspend for.
    if (!cont.dispatcher.isDispatchNeeded(context)) {

        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        return@sc if (yieldContext.dispatcherWasUnconfined) {

            if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
    cont.dispatchYield(context, Unit)
    COROUTINE_SUSPENDED
}
