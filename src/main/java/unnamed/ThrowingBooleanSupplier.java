/*
 * A boolean-returning callback that may throw any Throwable, checked or unchecked.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
