/*
 * Base class for linked segments that tracks two counts in one atomic int: the pointers that
 * reference the segment and the slots already cleaned. A segment counts as removed once no
 * pointers remain, every slot is cleaned and it is not the tail. Incrementing or decrementing
 * pointers and cleaning slots all go through one field updater, so the counts change together in a
 * single atomic step.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

internal abstract class ChannelSegment2<S : ChannelSegment2<S>>(
    @JvmField val segmentId: Long,
    prev: S?,
    pointers: Int
) : ListNode<S>(prev), Cancellable2 {

    // 高 16 位为指针数，低 16 位为已清理的槽位数
    @Volatile
    private var cleanedAndPointers: Int = pointers shl 16

    companion object {
        private val cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ChannelSegment2::class.java, "cleanedAndPointers")

    }

    /**
     * The pointer bits must all be zero for the word to equal segmentSize. For example, with
     * segmentSize 32, one pointer and 32 cleaned slots the word is 65536 + 32, which is not
     * removed.
     */
    override fun isRemoved(): Boolean = cleanedAndPointersUpdater.get(this) == segmentSize && !isTail

    /**
    * 指针数减1
    * */
    fun decPointersAndCheck(): Boolean = cleanedAndPointersUpdater.addAndGet(this, -65536).let {
        // Subtracting 65536 drops one pointer from the high half. Continuing the example, 65568
        // becomes 32, so this returns true unless the segment is the tail.
        it == segmentSize && !isTail
    }

    // 已清理的槽位数加1，全部清理后移除
    fun incPointers(
    ) {
        // When the count reaches segmentSize, no pointers remain and every slot is cleaned, so the
        // segment unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == segmentSize) {
            remove()
        }
    }

    /**
     * Retries in a CAS loop until it either adds a pointer or finds the segment already removed.
     * In the removed case it returns false, so a caller never revives a dead segment.
     */
    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointersUpdater.get(this)
            if (cur == segmentSize && !isTail) return false
            if (cleanedAndPointersUpdater.compareAndSet(this, cur, cur + 65536)) return true
        }
    }

    abstract val segmentSize: Int

    abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)
}
