/*
 * Holds two mutable static float values, 0.3 and 0.6, shared by the whole process.
 */
package unnamed;

public class ProgressRatios {
    public static float lowRatio = 0.3f;

    public static float highRatio = 0.6f;
}
