package com.obrevo.utils;

import android.media.MediaFormat;

/**
 * MIME types of the two stream codecs the decoders are created for.
 */
public class WLCGMediacodecUtils {
    public static String getAvcMimeType() {
        return MediaFormat.MIMETYPE_VIDEO_AVC;
    }

    public static String getHevcMimeType() {
        return MediaFormat.MIMETYPE_VIDEO_HEVC;
    }
}
