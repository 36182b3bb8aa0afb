/*
 * Maps VideoCodecEnum ordinals to case numbers: H265 gets 1, H264 gets 2, and every other constant
 * stays 0. Each assignment catches NoSuchFieldError, so a constant missing at run time simply
 * leaves its slot at 0.
 */
package unnamed;

import com.eldanex.encoder.video.VideoCodecEnum;

public abstract class VideoCodecSwitchMap {
    public static final int[] $SwitchMap$com$eldanex$encoder$video$VideoCodecEnum = new int[VideoCodecEnum.values().length];

    static {
        try {
            $SwitchMap$com$eldanex$encoder$video$VideoCodecEnum[VideoCodecEnum.H265.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$eldanex$encoder$video$VideoCodecEnum[VideoCodecEnum.H264.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
