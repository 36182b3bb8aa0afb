package unnamed

/**
 * A collector that ignores every emitted value.
 */
class AbortFlowOwner<T> : ValueCollector<T> {
    /**
     * Each instance is distinct, so checkOwner can match aborts to their owner.
     */
    override suspend fun emit(value: T) {}
}
