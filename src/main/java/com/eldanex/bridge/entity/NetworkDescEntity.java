package com.eldanex.bridge.entity;

/**
 * The network quality notice (6087) sent to the stream listener as JSON: a state code and its text.
 */
public class NetworkDescEntity {
    private int code;
    private String desc;

    public NetworkDescEntity(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
