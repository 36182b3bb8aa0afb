/*
 * Holds the resolution result for one host: separate IPv4 and IPv6 lists, a ttl in seconds and the
 * elapsed-realtime instant of construction. The constructor derives an ipType bitmask from which
 * lists are non-empty. getIps uses that bitmask to return one family, or both merged in the
 * configured preferred order.
 */
package com.xiaomi.httpdns.data;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.core.ConfigManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiDns implements Serializable {

    public MiDns(String host, long ttl, String p2pInfo, List<Ip> ipv4List, List<Ip> ipv6List) {
        this.host = host;
        this.ttl = ttl;
        computeIpType(ipv4List, ipv6List);
        this.ipv4List = ipv4List;
        this.ipv6List = ipv6List;
    }

    @NonNull
    public String[] getOrderedIps() {
        List<Ip> first, last;
        if (ConfigManager.Holder.instance.config.ipConfig.isPreferredIPV4()) {
            first = ipv4List;
            last = ipv6List;
        } else {
            first = ipv6List;
            last = ipv4List;
        }
        return mergeIps(first, last);
    }

    /**
     * Appends first, then end, skipping null or empty lists. It returns an empty array, not null,
     * when both are empty.
     */
    public final String[] mergeIps(List<Ip> first, List<Ip> end) {
        List<String> ipArray = new ArrayList<>();
        if (first != null && !first.isEmpty()) {
            for (Ip ip : first) {
                ipArray.add(ip.ip);
            }
        }
        if (end != null && !end.isEmpty()) {
            for (Ip ip : end) {
                ipArray.add(ip.ip);
            }
        }
        return ipArray.toArray(new String[0]);
    }

    /**
     * Bit 0x01 marks IPv4 and 0x02 marks IPv6. For example, both lists non-empty gives 3, only
     * IPv6 gives 2, and neither gives 0.
     */
    public final void computeIpType(List<Ip> ipv4List, List<Ip> ipv6List) {
        int ipType = 0;
        if (ipv4List != null && !ipv4List.isEmpty()) {
            ipType |= 0x01;
        }
        if (ipv6List != null && !ipv6List.isEmpty()) {
            ipType |= 0x02;
        }
        this.ipType = ipType;
    }

    public boolean isEmpty() {
        return (ipv4List == null || ipv4List.isEmpty()) && (ipv6List == null || ipv6List.isEmpty());
    }

    /**
     * Compares whole seconds since construction with ttl, which is extended by 60 for hosts the
     * config selects. For example, ttl 300 with 350 s elapsed gives false, but gives true for an
     * extended host because 350 <= 360.
     */
    public boolean isExpired() {
        //满足配置条件的 host 额外给 60s 的延时时间
        long t = ConfigManager.Holder.instance.config.isTtlExtended(host) ? ttl + 60 : ttl;
        return ((SystemClock.elapsedRealtime() - createTime) / 1000) <= t;
    }

    public String[] getIps() {
        String[] ips = null;
        // ipType 0 matches no case, so a record with no addresses yields null here rather than an
        // empty array.
        switch (ipType) {
            case 1:
                if (ipv4List != null && !ipv4List.isEmpty()) {
                    ips = new String[ipv4List.size()];
                    for (int i = 0; i < ips.length; i++) {
                        ips[i] = ipv4List.get(i).ip;
                    }
                }
                break;
            case 2:
                if (ipv6List != null && !ipv6List.isEmpty()) {
                    ips = new String[ipv6List.size()];
                    for (int i = 0; i < ips.length; i++) {
                        ips[i] = ipv6List.get(i).ip;
                    }
                }
                break;
            case 3:
                ips = getOrderedIps();
                break;
        }
        return ips;
    }

    public final String host;
    public final long ttl;

    public List<Ip> ipv4List, ipv6List;
    public final long createTime = SystemClock.elapsedRealtime();
    public int ipType;
}
