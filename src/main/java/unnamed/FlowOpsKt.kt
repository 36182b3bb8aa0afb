package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/**
 * Applies a buffer of the given [capacity] with the given [onBufferOverflow] strategy to this flow.
 * Fusable flows are fused, other flows are wrapped.
 *
 * @param capacity non-negative size of the buffer, or `-2` (BUFFERED) or `-1` (CONFLATED).
 * @param onBufferOverflow configures an action on buffer overflow (optional, defaults to
 * [BufferOverflow.SUSPEND], supported only when [capacity] is not CONFLATED).
 */
public fun <T> Flow<T>.buffer(
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> {
    // -2: BUFFERED, -1: CONFLATED
    if (!(capacity >= 0 || capacity == -2 || capacity == -1)) {
        // Any negative value other than -1 and -2 is rejected, e.g. -3.
        val errMsg = "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
        throw IllegalArgumentException(errMsg.toString())
    }

    // CONFLATED already implies DROP_OLDEST, so combining it with any other strategy is rejected.
    if (capacity == -1 && onBufferOverflow != BufferOverflow.SUSPEND) {
        val errMsg = "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        throw IllegalArgumentException(errMsg.toString())
    }
    // desugar CONFLATED capacity to (0, DROP_OLDEST)
    var overflow = onBufferOverflow
    // For example, buffer(-1) becomes capacity 0 with DROP_OLDEST before fusing or wrapping.
    val capacity = if (capacity == -1) { overflow = BufferOverflow.DROP_OLDEST; 0 } else capacity
    return when(this) {
        is FusableFlow -> fuse(capacity = capacity, onBufferOverflow = overflow)
        else ->  ChannelFlowOperatorImpl(flow = this, capacity = capacity, onBufferOverflow = overflow)
    }
}

fun checkFlowContext(context: CoroutineContext) {
    if (context[Job.Key] != null) {
        val errMsg = "Flow context cannot contain job in it. Had $context"
        throw IllegalArgumentException(errMsg.toString())
    }
}

/**
 * Changes the context of this flow to the given [context].
 * The [context] must not contain a [Job].
 */
public fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> {
    // Checked before any wrapping, so a Job makes flowOn itself throw, not the later collection.
    checkFlowContext(context)
    // An empty context returns the same flow, with no wrapper created.
    return when(context != EmptyCoroutineContext) {
        true -> when(this) {
            is FusableFlow<T> -> fuse(context = context)
            else -> ChannelFlowOperatorImpl(flow = this, context = context)
        }
        else -> this
    }
}
