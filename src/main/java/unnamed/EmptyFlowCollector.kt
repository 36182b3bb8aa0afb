/*
 * Flow collector that discards every emitted value, so collecting into it only runs the upstream
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
