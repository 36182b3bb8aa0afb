package com.obrevo.measurenetwork.entity;

import java.util.List;
import java.io.Serializable;

/**
 * The result of a speed test: the measured bandwidth and the best line of each node, as the
 * app receives it in JSON.
 */
public class NodesResult implements Serializable {
    private double bandwidth;
    private List<ServerLineResult> nodeResult;

    public double getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(double bandwidth) {
        this.bandwidth = bandwidth;
    }

    public List<ServerLineResult> getNodeResult() {
        return nodeResult;
    }

    public void setNodeResult(List<ServerLineResult> nodeResult) {
        this.nodeResult = nodeResult;
    }
}
