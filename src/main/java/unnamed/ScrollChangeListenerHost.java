/*
 * Lets ScrollChangeListener instances be registered and unregistered for scroll changes.
 */
package unnamed;

public interface ScrollChangeListenerHost {
    void addOnScrollChangeListener(ScrollChangeListener onScrollChangeListener);
    void removeOnScrollChangeListener(ScrollChangeListener onScrollChangeListener);
}
