package unnamed

/**
 * Discards every emitted value; emit returns without suspending.
 */
class FlowCollectorStub<T> : ValueCollector<T> {
    override suspend fun emit(value: T) = Unit
}
