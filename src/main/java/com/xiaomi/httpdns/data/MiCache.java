/*
 * Serializable cache entry holding resolved IPs, a list of hit times and its elapsed-realtime
 * creation instant, plus a global static enabled flag.
 */
package com.xiaomi.httpdns.data;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiCache implements Serializable {
    public static boolean enabled = true;
    public final List<Long> hitTimes = new ArrayList<>();

    public final String[] ips;
    public final long createTime = SystemClock.elapsedRealtime();

    public MiCache(String host, String[] ips) {
        this.ips = ips;
    }

}
