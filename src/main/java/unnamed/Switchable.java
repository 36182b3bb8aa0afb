/*
 * Lifecycle2 extension that adds isActive, telling whether the implementer is active.
 */
package unnamed;

public interface Switchable extends Lifecycle2 {
    boolean isActive();
}
