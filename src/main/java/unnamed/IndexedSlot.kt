/*
 * Exposes a mutable IndexedHeap reference and an integer index to implementers.
 */
package unnamed

public interface IndexedSlot {
    public var slot: IndexedHeap<*>?
    public var index: Int
}
