/*
 * A Flow of nullable values whose collect returns at once without ever calling the collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyFlow : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits nothing
    }

}
