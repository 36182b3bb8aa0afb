/*
 * An internal class with no body, declared as a Flow of Any.
 */
package unnamed

internal class EmptyResultContinuation : Flow<Any>
