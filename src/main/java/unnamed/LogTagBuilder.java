package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Log tags of the camera encoder, and the lookup of the device's encoder for a mime type.
 */
public final class LogTagBuilder {

    public static String buildTag(String tag) {
        return "wl_encoder_" + tag;
    }

    /**
     * The first encoder of the device that lists the mime type, or null when there is none.
     */
    public static MediaCodecInfo selectCodec(String mimeType) {
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }
}
