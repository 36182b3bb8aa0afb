package unnamed

class IntegerFlowSource : Flow<Int> {
    /**
     * Completes at once without emitting anything to the collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
    }

}
