/*
 * Holds one bandwidth measurement: a status code, a message, the measured value, the time taken,
 * and the URL and IP involved. The string getters turn null into "", but toString prints the raw
 * fields, so null shows there as "null".
 */
package com.obrevo.entities;

public class BandWidthEntity {
    public int errorCode;
    public String msg;
    public double bandWidth;
    public int consumeTime;
    public String url;
    public String ip;
	public String eagleId;

    public double getBandWidth() {
        return bandWidth;
    }

    public int getConsumeTime() {
        return consumeTime;
    }

	public String getEagleId() {
		// Null becomes "", so callers can concatenate or compare the value without a null check.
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

    public boolean speedTestSuccess() {
        // Success means exactly the status code 200; every other code, including 0 on a new
        // object, counts as failure.
        return errorCode == 200;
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
