/*
 * A collector that discards every value of type T emitted to it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoopListener<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
