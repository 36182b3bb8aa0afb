package unnamed;

public class LightBlendColors {

    /**
     * Blend colors of a blurred background in the light theme, paired index by index with the
     * modes in ConfigValues.values.
     */
    public static final int[] values = {0x99FFFFFF, 0x1A000000};
}
