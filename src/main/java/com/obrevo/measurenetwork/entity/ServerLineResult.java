/*
 * Describes one discovered server line: line id, node id, carrier name, ping result, line type,
 * and node name and alias. Identity rests on nodeId alone, since equals and hashCode both use only
 * it. Two results for the same node with different ping values or line ids are therefore
 * duplicates in sets and as map keys.
 */
package com.obrevo.measurenetwork.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class ServerLineResult implements Serializable {

    /**
     * lineId : 线路发现id
     * nodeId : 服务器id
     * provide : 运营商名称
     * pingResult : ping结果
     * type : 线路类型
     * nodeName : 节点名称
     * nodeAlias : 节点别名
     */

    private String lineId;
    private String nodeId;
    private String provide;
    private int pingResult;
    private String type;
    private String nodeName;
    private String nodeAlias;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerLineResult that = (ServerLineResult) o;
        // Compares nodeId only. If this instance's nodeId is null, the call throws
        // NullPointerException, so nodeId must be set before instances are compared or placed in
        // hashed collections.
        return nodeId.equals(that.nodeId);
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
        // Uses the same single field as equals, which keeps equal objects in the same hash bucket.
        // A null nodeId still hashes without error.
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
        this.pingResult = pingResult;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public void setType(String type) {
        this.type = type;
    }
    @NonNull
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
