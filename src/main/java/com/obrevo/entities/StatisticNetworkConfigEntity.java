package com.obrevo.entities;

/**
 * How the network quality is rated and reported (tenant config): samples before rating starts,
 * the scores for good and fair, and how many samples in a row of one level are reported.
 */
public class StatisticNetworkConfigEntity {
    public int statisticsDelay = 2;
    /**
     * Reference round trip time (ms) and packet loss rate (%) of the network score, and the weight
     * each overshoot has in it.
     */
    public double rtt = 50;
    public double rttRatio = 0.7;
    public double plr = 2;
    public double plrRatio = 0.3;
    public double goodScore = 90;
    public double commonScore = 70;
    public int goodReportPeriod = 5;
    public int commonReportPeriod = 3;
    public int poorReportPeriod = 1;
}
