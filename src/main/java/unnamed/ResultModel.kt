/*
 * Immutable data holder wrapping one result value of any type.
 */
package unnamed

data class ResultModel<T>(val result: T)
