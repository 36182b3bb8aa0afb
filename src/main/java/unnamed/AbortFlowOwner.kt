package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that ignores every emitted value.
 */
class AbortFlowOwner<T> : FlowCollector<T> {
    /**
     * Each instance is distinct, so checkOwner can match aborts to their owner.
     */
    override suspend fun emit(value: T) {}
}
