/*
 * Extends TypedFlow with the same element type and adds no members.
 */
package unnamed

interface TypedFlow2<T> : TypedFlow<T> {

}
