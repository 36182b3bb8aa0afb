/*
 * Holds two named BracketedSymbol markers with getter aliases. It also has a factory that wraps a
 * value in StateFlowImpl, replacing null with NullSentinel.VALUE, and an extension that either
 * returns the flow itself or buffers it through ChannelBuffers.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlowImpl

object StateSentinels {
    val NONE = BracketedSymbol("NONE")
    val PENDING = BracketedSymbol("PENDING")

    /**
     * The aliases return the same instances as NONE and PENDING, so identity checks match either
     * name.
     */
    val none: BracketedSymbol get() = NONE
    val pending: BracketedSymbol get() = PENDING

    fun <T> create(value: T): ValueHolder3<T> =
        StateFlowImpl(value ?: NullSentinel.VALUE)
    fun <T> TypedFlow2<T>.toBufferedFlow(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T>  {
        // reuse the receiver for these capacities with DROP_OLDEST, otherwise wrap it in a buffer
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            return this
        return ChannelBuffers.buffered(this, context, capacity, onBufferOverflow)
    }
}
