/*
 * Single-method callback for cancelling work; cancel may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface Cancelable {

    void cancel() throws Throwable;
}
