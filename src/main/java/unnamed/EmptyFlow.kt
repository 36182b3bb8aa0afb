package unnamed

/**
 * Returns immediately without emitting, so collectors receive no values.
 */
class EmptyFlow : Flow<Any?> {
    override suspend fun collect(collector: ValueCollector<Any?>) {
        // Emits nothing
    }

}
