/*
 * Adds a fixed table of ten int codes on top of UpcEanChecksum.
 */
package unnamed;

public final class KeyCodeTable extends UpcEanChecksum {
    public static final int[] keyCodes = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
