package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlin.jvm.JvmField

class SharedFlowSlot : FlowSuspender<SharedFlowImpl<*>>() {
    /**
     * Index taken from the flow while this slot is in use, or -1 when it is free.
     */
    @JvmField
    var index: Long = -1L

    @JvmField
    var continuation: Continuation<Unit>? = null

    /**
     * Claims the slot: this fails while an index is held, otherwise it takes the index from
     * flow.W().
     */
    override fun isReady(flow: SharedFlowImpl<*>): Boolean {
        if (index >= 0) return false // not free
        index = flow.W()
        return true
    }

    /**
     * Frees the slot before handing the old index to flow.V, so the slot can be claimed again
     * straight away.
     */
    override fun takeContinuations(flow: SharedFlowImpl<*>): Array<Continuation<Unit>> {
        val idx = index
        index = -1L
        continuation = null
        return flow.V(idx)
    }
}
