/*
 * Suspending receiver of values. "in T" lets a collector of a supertype stand in for one of a
 * subtype.
 */
package unnamed

public interface ValueCollector<in T> {
    public suspend fun emit(value: T)
}
