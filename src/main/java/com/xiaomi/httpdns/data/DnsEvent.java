/*
 * Mutable record of one resolve-and-connect attempt: host and IP logs, timings, a cache flag,
 * errorCode (default -1) and status (default "fail").
 */
package com.xiaomi.httpdns.data;

public class DnsEvent {
    public final StringBuffer hostLog = new StringBuffer();

    public final StringBuffer ipLog = new StringBuffer();

    public long startTime;
    public boolean fromCache;
    public long dnsTime;

    public long connectTime;
    public int errorCode = -1;
    public long endTime;

    public String status = "fail";
    public long totalTime;
}
