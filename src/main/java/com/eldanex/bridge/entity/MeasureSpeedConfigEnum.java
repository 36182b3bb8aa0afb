package com.eldanex.bridge.entity;

/**
 * What a node speed test measures: ping and bandwidth, only ping, or only bandwidth.
 */
public enum MeasureSpeedConfigEnum {
    ALL("ping+bandwidth"),
    ONLY_PING("ping"),
    ONLY_BANDWIDTH("bandwidth");

    private final String str;

    MeasureSpeedConfigEnum(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
