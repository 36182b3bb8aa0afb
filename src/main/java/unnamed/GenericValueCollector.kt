/*
 * Flow collector whose emit ignores every value, so collecting only drives upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GenericValueCollector<T>: FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
