/*
 * Returns a new ThreadLocal whose value is null on each thread until it is set.
 */
package unnamed

public fun <T> newThreadLocal(name: a11): ThreadLocal<T> = ThreadLocal()
