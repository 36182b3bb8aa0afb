/*
 * Fixed set of encoding-mode constants, each an index plus shared and secure flags. ALL lists them
 * in index order, so ALL[i].index equals i for every entry.
 */
package unnamed;

public class EncodingMode {

    public static final EncodingMode BASIC = new EncodingMode(0, true, false);

    @Deprecated
    public static final EncodingMode LEGACY = new EncodingMode(1, true, true);

    public static final EncodingMode NONE = new EncodingMode(2, false, false);

    public static final EncodingMode FAST = new EncodingMode(3, true, false);

    public static final EncodingMode SLOW = new EncodingMode(4, true, false);

    public static final EncodingMode[] ALL = new EncodingMode[]{
            BASIC,LEGACY,NONE,FAST,SLOW
    };

    public final int index;
    public final boolean shared;
    /**
     * LEGACY is the only mode with secure set, and NONE is the only one with shared false.
     */
    public final boolean secure;

    public EncodingMode(int index, boolean shared, boolean secure) {
        this.index = index;
        this.shared = shared;
        this.secure = secure;
    }
}
