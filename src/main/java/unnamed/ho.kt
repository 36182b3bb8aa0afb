/*
 * Declares one suspend collect that delivers T values to a ValueCollector.
 */
package unnamed

interface ho<out T> {
    suspend fun collect(collector: ValueCollector<T>)
}
