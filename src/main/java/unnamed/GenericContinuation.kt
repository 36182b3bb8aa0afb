/*
 * Declares a generic class implementing ValueReceiver for type T, with no members.
 */
package unnamed

class GenericContinuation<T> : ValueReceiver<T>
