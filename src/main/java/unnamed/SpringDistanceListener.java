/*
 * Callback receiving the horizontal and vertical distances whenever they change.
 */
package unnamed;

public interface SpringDistanceListener {
    void onSpringDistanceChanged(float absoluteDeltaX, float absoluteDeltaY);
}
