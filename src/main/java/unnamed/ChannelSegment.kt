/*
 * Keeps each slot's element and state side by side in one atomic array: the element sits at
 * 2*index and the state at 2*index+1, so slot 3 uses entries 6 and 7. Element writes use lazySet,
 * while state writes use volatile set, getAndSet or compareAndSet. onCancellation maps an index to
 * a slot and side, then moves the state forward with CAS retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.b
import kotlinx.coroutines.channels.d
import kotlinx.coroutines.channels.f
import kotlinx.coroutines.channels.i
import kotlinx.coroutines.channels.j
import kotlinx.coroutines.channels.p
import kotlinx.coroutines.channels.q
import kotlinx.coroutines.channels.z

/**
 * Segment of `b` slots of a [BufferedChannel]; each slot keeps an element and a state.
 */
class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, @JvmField val channel: BufferedChannel<E>?, pointers: Int) :
    ChannelSegment2<ChannelSegment<E>>(id, prev, pointers) {

    /**
     * Holds 2*b entries, so there are b slots.
     */
    @JvmField
    val slots = AtomicReferenceArray<Any?>(b * 2)

    /**
     * Throws NullPointerException if the segment was built with a null channel.
     */
    fun getChannel(): BufferedChannel<E> = channel!!

    override val segmentSize: Int
        get() = b

    /**
     * An index of b + 3 means the sender side of slot 3. The element is read once before the loop,
     * so it is the value later passed to b_3's handler. States p() and q() spin until they change,
     * and f(), d and z() return without touching the slot.
     */
    public override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Indices from `b` on refer to the sender side of the slot.
        val isSender = index >= b
        val slotIndex = if (isSender) index - b else index
        val element = getElement(slotIndex)
        while (true) {
            when (val state = getState(slotIndex)) {
                is SlotCleanupListener, is WaiterEventHolder<*> -> {
                    if (!casState(slotIndex, state, if (isSender) j() else i())) continue // CAS failed, repeat the loop
                    clearElement(slotIndex)
                    onSlotProcessed(slotIndex, !isSender)
                    if (isSender) {
                        getChannel().b_3?.let { kotlinx.coroutines.internal.b(it, element, context) }
                    }
                    return
                }
                j(), i() -> {
                    clearElement(slotIndex)
                    if (isSender) {
                        getChannel().b_3?.let { kotlinx.coroutines.internal.b(it, element, context) }
                    }
                    return
                }
                p(), q() -> continue
                f(), d -> return
                z() -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    // ######################
    // #### SLOT METHODS ####
    // ######################

    @Suppress("UNCHECKED_CAST")
    fun getElement(index: Int): E = slots[index * 2] as E
    fun storeElement(index: Int, element: E) {
        setElement(index, element)
    }
    fun setElement(index: Int, value: Any?) {
        // lazySet does not wait for the write to become visible to other threads, unlike the state
        // writes below.
        slots.lazySet(index * 2, value)
    }
    fun clearElement(index: Int) {
        setElement(index, null)
    }
    fun getState(index: Int): Any? = slots[index * 2 + 1]
    fun setState(index: Int, value: Any) {
        slots[index * 2 + 1] = value
    }
    fun getAndSetState(index: Int, update: Any): Any? = slots.getAndSet(index * 2 + 1, update)
    /**
     * compareAndSet compares by reference, which is why the caller passes back the exact state
     * object it read.
     */
    fun casState(index: Int, from: Any?, to: Any?) = slots.compareAndSet(index * 2 + 1, from, to)

    fun retrieveElement(index: Int): E =
        getElement(index).also { clearElement(index) }

    fun onSlotProcessed(index: Int, receiver: Boolean) {
        // Receivers report the global cell number, for example segment 2 slot 5 becomes 2*b + 5.
        // Both sides call incPointers.
        if (receiver) getChannel().c1(segmentId * b + index)
        incPointers()
    }
}
