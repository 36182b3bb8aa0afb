/*
 * Base node of a lock-free doubly linked list whose volatile _next and _prev change through
 * AtomicReferenceFieldUpdater compare-and-set. Next is set once, either to a successor by
 * trySetNext or to the closed symbol by tryMarkRemoved. remove splices the nearest alive
 * neighbours around the node, retrying while neighbours are removed concurrently.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.jvm.Volatile

@Suppress("LeakingThis", "UNCHECKED_CAST")
@PublishedApi
internal abstract class ListNode<N : ListNode<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _prev: Any? = prev
    private val next: Any? get() = _next
    private val prev: Any? get() = _prev
    abstract val isRemoved: Boolean

    /**
     * Maps the closed symbol to null, so a closed node reads as a tail; getNextRaw exposes the
     * symbol itself.
     */
    fun getNext(): N? = next.let { if (it === ListNodeSymbols.closed()) null else it as N? }

    fun getNextRaw(): Any? = next

    fun getPrev(): N? = prev as N?

    val isTail: Boolean get() = getNext() == null

    fun prevAlive(): N? {
        var prev = getPrev()
        while (prev != null && prev.isRemoved) prev = PREV_UPDATER[prev] as N?
        return prev
    }

    fun nextAlive(): N {
        // Throws NullPointerException on a tail. The last node is returned even when it is
        // removed, since there is nothing beyond it to skip to.
        var next = getNext()!!
        while (next.isRemoved) { next = next.getNext() ?: return next }
        return next
    }

    fun tryMarkRemoved(): Boolean = NEXT_UPDATER.compareAndSet(this, null, ListNodeSymbols.closed())

    fun remove() {
        if (isTail) return // nothing to unlink
        while (true) {
            val prev = prevAlive()
            val next = nextAlive()

            // link `next` back to the alive `prev`, unless its prev link is already cleared
            while (true) {
                val prevNext = PREV_UPDATER[next]
                // Example: with A then B then C and B removed, C.prev moves from B to A, and the
                // step below sets A.next to C.
                val nextPrev = if (prevNext == null) null else prev
                if (PREV_UPDATER.compareAndSet(next, prevNext, nextPrev)) break
            }
            if (prev != null) {
                // Plain volatile write, not a compare-and-set; a concurrent change is caught by
                // the restart check below.
                NEXT_UPDATER[prev] = next
            }
            // adjacent nodes removed concurrently: restart until the links are consistent
            if (next.isRemoved && !next.isTail || prev != null && prev.isRemoved) continue
            return
        }

    }

    fun trySetNext(node: N): Boolean = NEXT_UPDATER.compareAndSet(this, null, node)

    fun clearPrev() {
        PREV_UPDATER.lazySet(this, null)
    }

    internal companion object {
        /**
         * The updaters look up fields reflectively by name, so these strings must match the
         * declared field names or creation throws.
         */
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java, "_next"
        )
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java, "_prev"
        )
    }
}
