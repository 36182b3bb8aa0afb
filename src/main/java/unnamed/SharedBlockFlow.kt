/*
 * Flow that runs the stored block against each collector; AbstractFlow wraps that collector in its
 * context-checking SafeCollector.
 */
package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class SharedBlockFlow<T>(
    @JvmField val block: suspend (FlowCollector<T>) -> Unit
) : AbstractFlow<T>() {

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        block(collector)
    }

}
