/*
 * FlowCollector that accepts every emitted value and discards it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorStub<T> : FlowCollector<T> {
    override suspend fun emit(value: T) = Unit
}
