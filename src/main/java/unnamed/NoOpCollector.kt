/*
 * A collector whose emit accepts any value and discards it at once.
 */
package unnamed

class NoOpCollector<T> : ValueCollector<Any?> {
  override suspend fun emit(value: Any?) = Unit
}
