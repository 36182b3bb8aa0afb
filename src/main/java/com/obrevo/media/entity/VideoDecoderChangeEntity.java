package com.obrevo.media.entity;

import com.obrevo.solid.entity._enum.CodecTypeEnum;

/**
 * A decoder change the session is asked for: the codec in use, the codec to switch to (null when
 * there is none left), a value telling why (negative codes), the reason text, and whether the
 * decoder supports the stream's resolution (null when not known).
 */
public class VideoDecoderChangeEntity {
    private CodecTypeEnum codecTypeEnum;
    private CodecTypeEnum targetCodec;
    private int value;
    private String reason;
    private Boolean supportResolution;

    public VideoDecoderChangeEntity(CodecTypeEnum codecTypeEnum, CodecTypeEnum targetCodec, int value, String reason,
                                    Boolean supportResolution) {
        this.codecTypeEnum = codecTypeEnum;
        this.targetCodec = targetCodec;
        this.value = value;
        this.reason = reason;
        this.supportResolution = supportResolution;
    }

    public CodecTypeEnum getCodecTypeEnum() {
        return codecTypeEnum;
    }

    public CodecTypeEnum getTargetCodec() {
        return targetCodec;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getSupportResolution() {
        return supportResolution;
    }
}
