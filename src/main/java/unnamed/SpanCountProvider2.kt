/*
 * Declares a read-only span count for implementers to supply.
 */
package unnamed

interface SpanCountProvider2 {
    val spanCount: Int
}
