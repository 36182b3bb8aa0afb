/*
 * Flow collector whose error field must be assigned before emit is called; emit then throws it for
 * any value.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.FlowCollector

class ThrowingFlowCollector : FlowCollector<Any?> {
    @JvmField
    var error: Throwable? = null

    override suspend fun emit(value: Any?) {
        throw error!!
    }
}
