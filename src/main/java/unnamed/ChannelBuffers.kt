/*
 * Provides ring-buffer slot access and a helper that decides whether a flow needs wrapping for
 * buffering. Slot indexes are masked with buffer.size - 1, so buffer sizes must be powers of two
 * for every long index to land on a valid slot.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

import kotlinx.coroutines.channels.BufferOverflow

object ChannelBuffers {

    @JvmField
    public val noValue: BracketedSymbol = BracketedSymbol("NO_VALUE")

    fun getBufferElement(buffer: Array<Any?>, index: Long): Any? {
        return readSlot(buffer, index)
    }

    fun setBufferElement(buffer: Array<Any?>, index: Long, value: Any?) {
        writeSlot(buffer, index, value)
    }

    fun <T> buffered(
        flow: TypedFlow<out T>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        // Wraps when the capacity is neither 0 nor -3, or when overflow is not SUSPEND. Otherwise
        // the same flow is returned through an unchecked cast.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            return PassThroughChannelFlow(flow, context, capacity, onBufferOverflow)
        }
        return flow as Flow<T>
    }

    fun readSlot(buffer: Array<Any?>, index: Long): Any? {
        // The Long is truncated to Int, then masked. For example, size 8 and index 13 give 7 and
        // 13 = 5.
        return  buffer[buffer.size - 1 and index.toInt()]
    }

    fun writeSlot(buffer: Array<Any?>, index: Long, value: Any?) {
        buffer[buffer.size - 1 and index.toInt()] = value
    }
}
