/*
 * Flow singleton whose collect returns at once without emitting anything.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object EmptyContinuation5 : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
