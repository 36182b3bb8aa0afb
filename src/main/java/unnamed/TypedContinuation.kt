/*
 * Declares a generic class that implements io_2 and adds no members of its own.
 */
package unnamed

class TypedContinuation<T> : io_2 {
}
