/*
 * A flow interface whose collect suspends while it feeds values to a ValueCollector.
 */
package unnamed

interface TypedFlow<T> : ho<T> {

    public override suspend fun collect(collector: ValueCollector<@UnsafeVariance T>)

}
