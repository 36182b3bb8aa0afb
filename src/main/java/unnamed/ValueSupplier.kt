/*
 * A Job that also exposes a possibly null current value through getValue.
 */
package unnamed

import kotlinx.coroutines.Job

interface ValueSupplier<T> : Job {
    fun getValue(): T?
}
