package unnamed

/**
 * Object that can be stored as the state of a [ChannelSegment] slot.
 */
fun interface SlotCleanupListener {
    /**
     * ChannelSegment.onCancellation treats a slot holding this as a waiter and clears it.
     */
    fun onSlotCleared(segment: ChannelSegment2<*>, index: Int)
}
