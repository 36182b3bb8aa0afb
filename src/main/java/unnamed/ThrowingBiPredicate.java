/*
 * Two-argument predicate whose test may throw any Throwable, so lambdas can throw checked
 * exceptions.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {

    boolean test(T1 paramT1, T2 paramT2) throws Throwable;
}
