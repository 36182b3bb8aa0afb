/*
 * Lists the supported video codecs, each with a number, a description and a MIME type chosen in
 * the constructor from that number. Two lookups map a number or a MIME string back to a constant.
 */
package com.obrevo.solid.entity._enum;

import android.os.Build;
import android.text.TextUtils;

public enum CodecTypeEnum {
    H264(18, "h264编码解码"),
    H265(21, "h265编码解码"),
    AV1(25, "av1解码");

    public final int value;
    public final String desc;
    public final String mimeType;

    CodecTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
        // 25 maps to video/av01, 21 to video/hevc, and any other value falls through to video/avc.
        if (value == 25) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.mimeType = "video/av01";
            } else {
                this.mimeType = "video/av01";
            }
        } else if (value == 21) {
            this.mimeType = "video/hevc";
        } else {
            this.mimeType = "video/avc";
        }
    }

    /**
     * A linear scan by value that falls back to H264, so create(21) gives H265 while an unknown
     * number such as 0 gives H264, never null.
     */
    public static CodecTypeEnum create(int codecType) {
        for (CodecTypeEnum item : CodecTypeEnum.values()) {
            if (item.value == codecType) {
                return item;
            }
        }
        return H264;
    }

    /**
     * Unlike create(int), no match returns null. TextUtils.equals tolerates null, so create(null)
     * returns null because no mimeType is null, and create("video/hevc") returns H265.
     */
    public static CodecTypeEnum create(String codecType) {
        for (CodecTypeEnum item : CodecTypeEnum.values()) {
            if (TextUtils.equals(item.mimeType, codecType)) {
                return item;
            }
        }
        return null;
    }
}
