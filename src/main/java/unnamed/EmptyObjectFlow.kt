/*
 * A Flow<Any> that finishes at once on collect and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class
EmptyObjectFlow: Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        //do nothing
    }
}
