package com.obrevo.media;

/**
 * Why the decoder asks the server for a key frame; type and msg go into the report.
 */
public enum RequestIFrameTypeEnum {
    video_decode_error_5(1, "decode error 5 times"),
    decode_fps_still_0(2, "decode fps still 0"),
    reCreateMediaCodec(3, "recreate mediacodec"),
    java_drop_frame(4, "java drop frame"),
    reSetMediaCodec(5, "reset mediacodec");

    public int type;
    public String msg;

    RequestIFrameTypeEnum(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
