package com.obrevo.measurenetwork.entity;

import java.io.Serializable;

/**
 * One line of a game node to measure: its address and port, the node it leads to, and the ping
 * measured on it (ms; -1 or 0 when the connect failed).
 */
public class ServerLineEntity implements Serializable {
    private String lineId;
    private String nodeId;
    private String provide;
    private String type;
    private String nodeName;
    private String nodeAlias;
    private String tag;
    private String lineAddr;
    private int linePort;
    private int pingResult;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getProvide() {
        return provide;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeAlias() {
        return nodeAlias;
    }

    public void setNodeAlias(String nodeAlias) {
        this.nodeAlias = nodeAlias;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLineAddr() {
        return lineAddr;
    }

    public void setLineAddr(String lineAddr) {
        this.lineAddr = lineAddr;
    }

    public int getLinePort() {
        return linePort;
    }

    public void setLinePort(int linePort) {
        this.linePort = linePort;
    }

    public int getPingResult() {
        return pingResult;
    }

    public void setPingResult(int pingResult) {
        this.pingResult = pingResult;
    }
}
