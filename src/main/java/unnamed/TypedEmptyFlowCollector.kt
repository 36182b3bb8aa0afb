/*
 * Typed flow collector that ignores every emitted value, so collecting into it only runs the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TypedEmptyFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {}
}
