package com.obrevo.measurenetwork.entity;

import com.obrevo.solid.entity.constant.WLCGSDKConstants;

/**
 * How each line is pinged: how many connects, and how long (ms) one may take.
 */
public class MeasurePingConfigEntity {
    private int pingCount = WLCGSDKConstants.Count.PING_COUNT;
    private int pingTimeout = WLCGSDKConstants.Time.PING_TIMEOUT;

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public int getPingTimeout() {
        return pingTimeout;
    }

    public void setPingTimeout(int pingTimeout) {
        this.pingTimeout = pingTimeout;
    }
}
