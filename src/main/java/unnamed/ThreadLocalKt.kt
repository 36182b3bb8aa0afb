/*
 * Wraps value and this ThreadLocal into a ThreadLocalElement, returned as a ThreadContextElement.
 */
package unnamed

fun <T> ThreadLocal<T>.asContextElement(value: T): ThreadContextElement<T> =
        ThreadLocalElement(value, this)
