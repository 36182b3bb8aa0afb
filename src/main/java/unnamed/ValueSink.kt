/*
 * Collector whose emit discards every value without suspending.
 */
package unnamed

class ValueSink<in T> : ValueCollector<T> {
    override suspend fun emit(value: T) {}
}
