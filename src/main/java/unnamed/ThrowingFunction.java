/*
 * Function that may throw any Throwable, for lambdas whose bodies throw checked exceptions.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction<T, R> {

    R apply(T value) throws Throwable;
}
