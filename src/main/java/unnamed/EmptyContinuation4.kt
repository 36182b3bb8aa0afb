/*
 * An internal class with no body, declared as a Flow of Any.
 */
package unnamed

internal class EmptyContinuation4 : Flow<Any>
