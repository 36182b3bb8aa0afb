/*
 * Plain holder for four CDN descriptor strings: version, timestamp, host URL and type. It is
 * filled either through the four-argument constructor or, after the empty constructor, through
 * setters. Its getters return null for any field that was never set.
 */
package com.obrevo.measurenetwork.entity;

/**
 * @description: CDN信息
 */
public class CDNInfoEntity {
    private String version;
    private String timestamp;
    private String hostUrl;
    private String type;

    public CDNInfoEntity(){}

    public CDNInfoEntity(String version, String timestamp, String hostUrl, String type) {
        this.version = version;
        this.timestamp = timestamp;
        this.hostUrl = hostUrl;
        this.type = type;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
