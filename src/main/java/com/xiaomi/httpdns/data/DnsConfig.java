package com.xiaomi.httpdns.data;

/**
 * Which resolvers and background updates are switched on. Google's resolver is off; every other
 * provider and the background cache update are on.
 */
public class DnsConfig {
    public boolean httpDnsEnabled = true;
    public boolean cacheDnsEnabled = true;
    public boolean miDnsEnabled = true;
    public boolean aliDnsEnabled = true;
    public boolean tencentDnsEnabled = true;
    public boolean googleDnsEnabled = false;
    public boolean localDnsEnabled = true;
    public boolean asyncUpdateEnabled = true;
}
