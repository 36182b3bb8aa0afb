package com.xiaomi.httpdns.data;

/**
 * One event for the SDK's report channel: a resolve, a request result or an error.
 */
public class Report {
    public String name;
    public String subName;
    public String type;
    public String host;
    public String domain;
    public String provider;
    public String accountId;
    public String ips;
    public String originIps;
    public String status;
    public String error;
    public int errorType;
    public int errorCode;
    public String errorMsg;
    public String errorInfo;
    public String errorTrace;
    public String response;
    public String netType;
    public String networkInfo;
    public int code;
    public boolean redirect;
    public long time;
    public long costTime;
    public long timestamp;
    public String extra;
}
