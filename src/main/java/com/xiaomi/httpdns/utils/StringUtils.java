package com.xiaomi.httpdns.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /** The host names of hosts, trimmed, once each, in their first order; literal addresses and blanks dropped. */
    public static List<String> filterHosts(List<String> hosts) {
        ArrayList<String> result = new ArrayList<>();
        if (hosts == null) {
            return result;
        }
        for (String host : hosts) {
            String h = host == null ? null : host.trim();
            if (IpUtils.isHost(h) && !result.contains(h)) {
                result.add(h);
            }
        }
        return result;
    }
}
