/*
 * The same empty flow, typed against ValueCollector: collect returns without emitting.
 */
package unnamed

class
EmptyObjectFlowCopy: Flow<Any> {
    override suspend fun collect(collector: ValueCollector<Any>) {
        //do nothing
    }
}
