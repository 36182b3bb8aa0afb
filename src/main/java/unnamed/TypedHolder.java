/*
 * Empty generic class that implements TypeMarker and adds no members.
 */
package unnamed;

public final class TypedHolder<T> implements TypeMarker {
}
