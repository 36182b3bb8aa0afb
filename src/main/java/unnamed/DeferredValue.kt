/*
 * A coroutine whose result is read as a value after it completes; getValue casts getCompleted's
 * result to T without a check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public open class DeferredValue<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : CoroutineBase<T>(parentContext, initParentJob = true, active = active),
    ValueSupplier<T> {
    public override fun getValue(): T = getCompleted() as T
}
