package unnamed;

import com.obrevo.check_playperformance.checkplay.CheckVideoPlayUtils;

/**
 * Finds the Annex-B start codes (00 00 00 01) that open each NAL unit of a video stream.
 */
public abstract class NalUtils {
    private static final byte[] START_CODE = new byte[]{0, 0, 0, 1};

    /**
     * Index of the first start code at or after from, or -1 when there is none.
     */
    public static int findStartCode(byte[] data, int from) {
        return CheckVideoPlayUtils.KMPMatch(START_CODE, data, from, data.length);
    }
}
