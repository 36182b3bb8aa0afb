package com.obrevo.entities;

/**
 * When the picture counts as stuck while the network is fine, so a key frame is asked for
 * (tenant config): latency and packet loss within bounds, the frame rate and bandwidth at most
 * the given values while the server still sends at least geServerFps frames and geVideoPackets
 * packets, for stillCount samples in a row. Until the tenant sets it, no sample qualifies.
 */
public class SoAlwaysDropFrameNiFConfig {
    /** Whether samples are checked at all. */
    public boolean calculate = false;
    public long btLatencyMin = 0;
    public long btLatencyMax = -1;
    public double btPlrMin = 0;
    public double btPlrMax = 0;
    public int leFps = 0;
    public long lelBandwidth = 0;
    public int geServerFps = 0;
    public long geVideoPackets = 0;
    public int stillCount = 3;
}
