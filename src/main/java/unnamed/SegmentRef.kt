/*
 * Inline wrapper holding either a channel segment or the CLOSED_TOKEN sentinel; requireSegment
 * throws on the sentinel.
 */
package unnamed

@JvmInline
value class SegmentRef<S : ChannelSegment2<S>>(val value: Any?) {
    fun isClosedSentinel() = value === CLOSED_TOKEN

    fun requireSegment(): S {
        check(value !== CLOSED_TOKEN) {
            "Does not contain segment"
        }

        @Suppress("UNCHECKED_CAST")
        return value as S
    }
}
