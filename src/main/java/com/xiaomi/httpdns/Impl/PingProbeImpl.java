package com.xiaomi.httpdns.Impl;

import com.xiaomi.httpdns.api.Probe;
import com.xiaomi.httpdns.utils.Ping;

/**
 * 功能: 使用 ping 的方式对 ip 进行探测, 此探测方式可能收到防火墙的影响, 导致部分可用的 ip 探测为异常的
 */
public class PingProbeImpl implements Probe {

    /**
     * One 1-byte packet with a one-second deadline; any exception yields PROBE_ERROR.
     */
    @Override
    public int probe(String domain, String ip) {
        try {
            String command = "ping -c1 -s1 -w1 " + ip;
            return Ping.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PROBE_ERROR;
    }
}
