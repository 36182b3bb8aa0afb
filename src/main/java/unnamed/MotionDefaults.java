/*
 * Supplies fixed sentinel values for any Motion, ignoring the argument. The maximum is positive
 * infinity, and both the invalid and the unset value are NaN.
 */
package unnamed;

import miuix.animation.motion.Motion;

public final class MotionDefaults {
    public static double getMaxValue(Motion motion) {
        return Double.POSITIVE_INFINITY;
    }
    public static double getInvalidValue(Motion motion) {
        return Double.NaN;
    }
    public static double getUnsetValue(Motion motion) {
        return Double.NaN;
    }
}
