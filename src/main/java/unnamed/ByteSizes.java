/*
 * Holds byte counts for one, three, four and seven four-byte ints in static fields; each multi-int
 * count appears twice.
 */
package unnamed;

public class ByteSizes {
    public static int intBytes = 4;
    public static int threeIntBytes = 4 * 3;
    public static int fourIntBytes = 4 * 4;
    public static int sevenIntBytes = 4 * 7;
    public static int threeIntBytesAlt = 4 * 3;
    public static int fourIntBytesAlt = 4 * 4;
    public static int sevenIntBytesAlt = 4 * 7;
}
