/*
 * Wraps an upstream flow as a channel flow operator so that context, buffer capacity and overflow
 * settings can be fused onto it. Collection goes straight to the upstream flow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class BufferedChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): ChannelFlowOperator<T, T>(
    flow, context, capacity, onBufferOverflow
) {
    /**
     * Fusing a new context or buffer setting builds a fresh operator around the same upstream with
     * the merged values, leaving this instance unchanged.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> =
        BufferedChannelFlow(flow, context, capacity, onBufferOverflow)


    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
