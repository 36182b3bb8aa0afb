/*
 * Time source backed by System.nanoTime, a monotonic clock for elapsed intervals, not wall time.
 */
package unnamed

object NanoTimeSource: TimeSource() {
    override fun read(): Long =
        System.nanoTime()
}
