/*
 * Holds the outcome of one bandwidth measurement: error code, message, measured value, elapsed
 * time, and the URL, IP and id involved. Callers fill it through setters. The string getters
 * return "" instead of null, and speedTestSuccess reads the error code as an HTTP status.
 */
package com.obrevo.measurenetwork.entity;

import java.net.HttpURLConnection;

public class BandWidthEntity {
    private int errorCode;
    private String msg;
    private double bandWidth;//测速结果
    private int consumeTime;//耗时
    private String url;
    private String ip;

    private String eagleId;

    public double getBandWidth() {
        return bandWidth;
    }

    public int getConsumeTime() {
        return consumeTime;
    }

    public String getEagleId() {
        return eagleId == null ? "" : eagleId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setBandWidth(double bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setConsumeTime(int consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setEagleId(String eagleId) {
        this.eagleId = eagleId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * True only when errorCode equals HttpURLConnection.HTTP_OK (200). The default 0 of a fresh
     * instance therefore counts as failure, so a result whose code was never set is never a
     * success.
     */
    public boolean speedTestSuccess(){
        return errorCode== HttpURLConnection.HTTP_OK;
    }

    @Override
    public String toString() {
        return "BandWidthEntity{" +
                "errorCode=" + errorCode +
                ", msg='" + msg + '\'' +
                ", bandWidth=" + bandWidth +
                ", consumeTime=" + consumeTime +
                ", url='" + url + '\'' +
                ", ip='" + ip + '\'' +
                ", eagleId='" + eagleId + '\'' +
                '}';
    }
}
