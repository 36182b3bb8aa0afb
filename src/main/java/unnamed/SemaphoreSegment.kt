/*
 * Queue segment for a semaphore; its acquirers array holds one slot per index and is sized by
 * SemaphoreKt.f(), the same value reported as maxSlots.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.sync.SemaphoreKt

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    ChannelSegment<SemaphoreSegment>(id, prev, pointers) {
    override val maxSlots: Int get() = SemaphoreKt.f()
    val acquirers = AtomicReferenceArray<Any?>(SemaphoreKt.f())
    
    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Clean the slot
        acquirers[index] = SemaphoreKt.c()
        onSlotCleaned()
    }
}
