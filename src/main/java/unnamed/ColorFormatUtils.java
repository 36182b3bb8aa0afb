/*
 * Reads a codec's color formats for a MIME type and checks single formats against a fixed list of
 * recognized YUV420 layouts, logging each check. The static block fills SUPPORTED_FORMATS with
 * I420 and NV12 once, when the class loads.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Log;

import com.eldanex.encoder.video.YUV420Enum;

import java.util.ArrayList;

public abstract class ColorFormatUtils {
    /**
     * This is a public, mutable raw list, so any entry added elsewhere also becomes recognized by
     * isRecognizedColorFormat.
     */
    public static final ArrayList SUPPORTED_FORMATS = new ArrayList();

    public static final String TAG = LogTagBuilder.buildTag("VideoCodecUtils");

    /**
     * Boxes each int in the capabilities' colorFormats array into a raw list, keeping the codec's
     * order and any duplicates.
     */
    public static final ArrayList getColorFormats(MediaCodecInfo mediaCodecInfo, String codecType) {
        MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(codecType);
        ArrayList colorFormats = new ArrayList();
        for (int i = 0; i < codecCapabilities.colorFormats.length; ++i) {
            colorFormats.add(Integer.valueOf(codecCapabilities.colorFormats[i]));
        }

        return colorFormats;
    }

    public static final boolean isRecognizedColorFormat(int colorFormat) {
        Log.i(TAG, "isRecognizedViewoFormat:" + "colorFormat=" + colorFormat);

        // The match is on format.colorFormat. Only I420 and NV12, added in the static block, are
        // recognized, and the first match is logged.
        for (YUV420Enum format : (ArrayList<YUV420Enum>) ColorFormatUtils.SUPPORTED_FORMATS) {
            if (format.colorFormat == colorFormat) {
                Log.i(TAG, "ColorFormat:" + format.toString());
                return true;
            }
        }
        return false;
    }

    static {
        ColorFormatUtils.SUPPORTED_FORMATS.add(YUV420Enum.I420);
        ColorFormatUtils.SUPPORTED_FORMATS.add(YUV420Enum.NV12);
    }
}
