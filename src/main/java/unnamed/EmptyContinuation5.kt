package unnamed

/**
 * Collects nothing and returns at once, never calling the collector.
 */
object EmptyContinuation5 : Flow<Any?> {
    override suspend fun collect(collector: ValueCollector<Any?>) = Unit
}
