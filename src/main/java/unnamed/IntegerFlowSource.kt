/*
 * Int flow whose collect returns immediately, so every collector sees no values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerFlowSource : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
    }

}
