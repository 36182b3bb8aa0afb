/*
 * Exposes a span count, which FeedItemProvider receives through its constructor.
 */
package unnamed

interface SpanCountProvider {
    val spanCount: Int
}
