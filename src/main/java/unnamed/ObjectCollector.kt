package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting with this runs the upstream to completion while discarding every value.
 */
class ObjectCollector : FlowCollector<Any?> {
    // Emitted values are ignored.
    override suspend fun emit(value: Any?) {
    }
}
