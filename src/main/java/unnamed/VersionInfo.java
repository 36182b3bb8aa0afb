/*
 * Exposes a shared array of three version numbers.
 */
package unnamed;

public class VersionInfo {

    public static final int[] VERSION_NUMBERS = new int[]{19, 3, 3};
}
