/*
 * Hands out and takes back one slot per collector from an array that is created on first use and
 * grows as needed. The object's own lock guards the array, the collector count and the search
 * position. Each allocateSlot call must be paired with a freeSlot call. The optional subscription
 * counter is changed only after the lock is released.
 */
package unnamed

abstract class AbstractSharedFlow<S : FlowSuspender<*>> {
    var nCollectors: Int = 0
        private set
    var slots: Array<S?>? = null
        private set

    abstract fun createSlot(): S
    abstract fun newSlotArray(size: Int): Array<S?>

    private var nextIndex = 0
    private var subscriptionCount: SubscriptionCounter? = null

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        val (slot, subscriptionCount) = synchronized(this) {
            val curSlots = slots ?: newSlotArray(2).also { slots = it }
            val size = if (nCollectors >= curSlots.size) {
                // A full array doubles before the search starts, e.g. 2 collectors in 2 slots grow
                // the array to 4.
                curSlots.copyOf(2 * curSlots.size).also { slots = it }
            } else curSlots
            var index = nextIndex
            var slot: S
            // 从上次位置开始循环查找可用的 slot
            while (true) {
                slot = size[index] ?: createSlot().also { size[index] = it }
                // The index wraps to 0 after the last cell, so the next search resumes just past
                // the slot taken.
                if (index++ >= size.size - 1) index = 0
                if ((slot as FlowSuspender<Any>).isReady(this)) break
            }
            nextIndex = index
            nCollectors++
            slot to subscriptionCount
        }
        subscriptionCount?.increment(1)
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val (resumeList, subscriptionCount) = synchronized(this) {
            nCollectors--
            if (nCollectors == 0) nextIndex = 0
            (slot as FlowSuspender<Any>).takeContinuations(this) to subscriptionCount
        }
        // Continuations are resumed outside the lock.
        for (it in resumeList) it?.resumeWith(Result.success(Unit))
        subscriptionCount?.increment(-1)
    }

    fun getSubscriptionCount(): TypedFlow2<Int> = synchronized(this) {
        subscriptionCount ?: SubscriptionCounter(
            nCollectors
        ).also { subscriptionCount = it }
    }
}
