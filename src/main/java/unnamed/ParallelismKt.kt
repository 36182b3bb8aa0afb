/*
 * Requires a parallelism level of at least 1: 1 passes, while 0 or any negative value throws
 * IllegalArgumentException.
 */
package unnamed

fun Int.checkParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}
