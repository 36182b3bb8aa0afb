package com.obrevo.entities;

/**
 * How the network quality is rated and reported (tenant config): samples before rating starts,
 * the scores for good and fair, and how many samples in a row of one level are reported.
 */
public class StatisticNetworkConfigEntity {
    public int statisticsDelay = 2;
    public double goodScore = 90;
    public double commonScore = 70;
    public int goodReportPeriod = 5;
    public int commonReportPeriod = 3;
    public int poorReportPeriod = 1;
}
