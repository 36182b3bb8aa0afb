/*
 * Immutable pair of a rotation angle and its direction flag.
 */
package unnamed;

public final class RotationInfo {
    public final double angle;
    public final boolean clockwise;

    public RotationInfo(double angle, boolean clockwise) {
        this.angle = angle;
        this.clockwise = clockwise;
    }
}
