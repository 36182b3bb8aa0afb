package unnamed

internal val CLOSED: Symbol = Symbol("CLOSED")

/**
 * Walks to the last node of the list and marks it as closed.
 * Returns the last node.
 */
internal fun <N : ConcurrentListNode<N>> N.close(): N {
    // A failed markAsClosed rereads the same node, since a next node may have been linked
    // meanwhile.
    var cur: N = this
    while (true) {
        val next = cur.nextOrClosed
        if (next === CLOSED) return cur
        if (next == null) {
            if (cur.markAsClosed()) return cur
            continue
        }
        @Suppress("UNCHECKED_CAST")
        cur = next as N
    }
}

/**
 * Finds the first segment with [Segment.id] greater than or equal to [id] that is not removed,
 * creating new segments when needed.
 * Returns [CLOSED] if the list is already closed.
 */
internal fun <S : Segment<S>> S.findSegmentInternal(id: Long, createNewSegment: (id: Long, prev: S?) -> S): SegmentOrClosed<S> {
    var cur: S = this
    // Removed segments are skipped even when their id matches, so the result id can exceed the
    // requested one.
    while (cur.id < id || cur.removed) {
        val next = cur.nextOrClosed
        if (next === CLOSED) return SegmentOrClosed(CLOSED)
        @Suppress("UNCHECKED_CAST")
        var nextSegment = next as S?
        if (nextSegment == null) {
            // Construct the next segment and try to link it
            nextSegment = createNewSegment(cur.id + 1, cur)
            // If another next was linked first, the new segment is dropped and the loop rereads
            // cur.
            if (!cur.trySetNext(nextSegment)) continue
            // If the previous segment is logically removed
            // we have to de-link it from the linked list
            // using physical removal.
            if (cur.removed) cur.remove()
        }
        // Move the current segment forward
        cur = nextSegment
    }
    return SegmentOrClosed(cur)
}
