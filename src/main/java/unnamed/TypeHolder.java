package unnamed;

/**
 * A generic class with no fields or methods whose only role is to implement Disposable.
 */
public final class TypeHolder<T> implements Disposable {
}
