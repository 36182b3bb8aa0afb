package com.obrevo.media.utils;

/**
 * Commands the decoder sends to the engine.
 */
public enum CodecCmdEnum {
    RequestIFrame("RequestIFrame");

    public String callCmd;

    CodecCmdEnum(String callCmd) {
        this.callCmd = callCmd;
    }
}
