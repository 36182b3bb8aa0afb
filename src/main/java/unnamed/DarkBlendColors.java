package unnamed;

public class DarkBlendColors {

    /**
     * Blend colors of a blurred background in the dark theme, paired index by index with the
     * modes in VersionInfo.VERSION_NUMBERS.
     */
    public static final int[] values = {0x99000000, 0x14FFFFFF, 0x0AFFFFFF};
}
