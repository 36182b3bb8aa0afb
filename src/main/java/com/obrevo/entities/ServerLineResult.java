/*
 * Serializable result for one server line and node. Equality and hashing use nodeId alone, so a
 * hash set or map keeps only one result per node.
 */
package com.obrevo.entities;

import java.io.Serializable;
import java.util.Objects;

public class ServerLineResult implements Serializable {
    public String lineId;
    public String nodeId;
    public String provide;
    public int pingResult;
    public String type;
    public String nodeName;
    public String nodeAlias;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && ServerLineResult.class == obj.getClass()) {
            ServerLineResult result = (ServerLineResult) obj;
            // Objects.equals treats two null nodeIds as equal, and the ping, line and name fields
            // are ignored, so results that differ only in pingResult compare as equal.
            return Objects.equals(nodeId, result.nodeId);
        } else {
            return false;
        }
    }

    public String getLineId() {
        return lineId;
    }

    public String getNodeAlias() {
        return nodeAlias;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getPingResult() {
        return pingResult;
    }

    public String getProvide() {
        return provide;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // This hashes the same single field that equals compares, so objects that are equal always
        // share a hash code; a null nodeId hashes to one fixed value.
        return Objects.hash(nodeId);
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setNodeAlias(String nodeAlias) {
        this.nodeAlias = nodeAlias;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPingResult(int pingResult) {
        // Changing nodeId through setNodeId while the object is inside a hash-based collection
        // changes its hash code, and lookups for it can then fail.
        this.pingResult = pingResult;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ServerLineResult{" +
                "lineId='" + lineId + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", provide='" + provide + '\'' +
                ", pingResult=" + pingResult +
                ", type='" + type + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", nodeAlias='" + nodeAlias + '\'' +
                '}';
    }
}
