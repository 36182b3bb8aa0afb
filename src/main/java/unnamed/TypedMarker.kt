/*
 * Generic internal class implementing ValueCollector, declaring no members of its own.
 */
package unnamed

internal class TypedMarker<T> : ValueCollector
