/*
 * Exposes one public static two-element int array whose elements remain writable.
 */
package unnamed;

public class ConfigValues {

    public static final int[] values = {18, 3};
}
