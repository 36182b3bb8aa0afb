package com.xiaomi.httpdns.api;

/**
 * 功能：用于对 ip 与 domain 的延时测试
 * 返回一个探测的 ping 值用于量化探测的结果
 */
public interface Probe {
    // for socket
    int PROBE_TIME_OUT = 5000;
    /**
     * The maximum int, so a failed probe ranks behind every real latency.
     */
    int PROBE_ERROR = Integer.MAX_VALUE;

    /**
     * @param domain 对应的域名
     * @param ip     域名对应的 ip
     * @return 探测的结果, 以 ping 值的形式存在, 数值越大, 延时越高
     */
    int probe(String domain, String ip);

}
