/*
 * A coroutine job whose handleException passes any failure to kotlinx's handleCoroutineException
 * with its own context. It then returns true, which marks the exception as handled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

open class ExceptionJob(
    parentContext: CoroutineContext,

    /**
     * 构造时是否激活
     */
    active: Boolean
) : CoroutineBase<Unit>(parentContext, initParentJob = true, active = active) {
    @OptIn(InternalCoroutinesApi::class)
    override fun handleException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
