/*
 * Exposes a ReceiveChannel as a flow, reading the channel directly when capacity is -3 and
 * otherwise delegating to ChannelFlow buffering. When consume is true, a consumed flag flipped
 * atomically through consumedUpdater permits one use, and a second use throws. create rebuilds the
 * flow with new context, capacity or overflow settings but keeps the same channel and consume
 * flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.a
import kotlinx.coroutines.flow.internal.ChannelFlow

// capacity 为 -3 时表示可选通道，直接使用原通道
class ConsumeAsFlow<T>(
    private val channel: ReceiveChannel<T>,
    private val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * The updater finds the field named consumed by reflection, so renaming that field breaks it
     * at class load.
     */
    companion object {
        @JvmField
        val consumedUpdater: AtomicIntegerFieldUpdater<ConsumeAsFlow<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed")
    }

    // 通过 consumedUpdater 修改
    @Volatile
    private var consumed = 0

    /**
     * getAndSet returns the previous value, so the first caller sees 0 and passes while any later
     * caller sees 1 and throws; with consume false nothing is recorded.
     */
    fun markConsumed() {
        if (consume) {
            if (consumedUpdater.getAndSet(this, 1) != 0) {
                throw IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once")
            }
        }
    }

    override suspend fun collect(collector: ValueCollector<T>) {
        if (capacity == -3) {
            markConsumed()
            collector.a(channel, consume)
        } else {
            super.collect(collector)
        }
    }

    override fun additionalToStringProps(): String = "channel=$channel"

    override suspend fun collectTo(scope: ChannelSource<T>) =
        ChannelCollector(scope).a(channel, consume)

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ConsumeAsFlow(channel, consume, context, capacity, onBufferOverflow)

    /**
     * Marks consumption before either branch, so a buffered production also counts as the single
     * allowed use.
     */
    override fun produceImpl(scope: we): ReceiveChannel<T> {
        markConsumed()
        return if (capacity == -3) {
            channel
        } else {
            super.produceImpl(scope)
        }
    }

}
