/*
 * Resolves names for okhttp. For one fixed host in non-debug builds, it first builds a fallback
 * list from InnerConfig.dispatchIps through IpUtils.toInetAddresses. When that list is empty, it
 * adds InnerConfig.dispatchBackupIp if one is set. Otherwise it runs a system lookup and checks
 * the answer against InnerConfig.defaultHostIps. Every path that gets past this preparation then
 * resolves through SYSTEM, and the prepared list is used only if that lookup throws.
 */
package com.xiaomi.httpdns.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.Constant;
import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.utils.IpUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dns;

/**
 * For the dispatch domain, prepares backup addresses from the configured IPs;
 * the returned result comes from the system DNS, or from those addresses if it fails.
 */
public class BackupXiaoMiDns implements Dns {

    /**
     * Only the dispatch host in non-debug builds runs the backup preparation. If the system lookup
     * at the end fails, the prepared addresses are returned instead when there are any.
     */
    @Override
    public @NonNull
    List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        final String webIdeDomain = "dispatch.service.example";
        List<InetAddress> backupList = null;
        // Debug builds and every other host go straight to the system lookup, so backupList stays
        // null and lookup errors propagate.
        if (!Constant.LOG_DEBUG) {
            if (webIdeDomain.equals(hostname)) {
                List<InetAddress> list = (ArrayList<InetAddress>) IpUtils.toInetAddresses(hostname, new CopyOnWriteArrayList<String>(InnerConfig.dispatchIps));
                // backupList refers to the same list object, so the address added below also
                // becomes the fallback.
                backupList = list;
                if (list.size() <= 0) {
                    String configBackupIp = InnerConfig.dispatchBackupIp;
                    if (!TextUtils.isEmpty(configBackupIp)) {
                        // An UnknownHostException from this conversion, or from the system lookup
                        // below, leaves the method at once, because both are outside the try at
                        // the end.
                        list.add(InetAddress.getByAddress(hostname, InetAddress.getByName(configBackupIp).getAddress()));
                    } else {
                        List<InetAddress> result = SYSTEM.lookup(hostname);
                        if (result.size() > 0) {
                            List<String> defaultIpList = (List<String>) InnerConfig.defaultHostIps.get(hostname);
                            if (defaultIpList != null && defaultIpList.size() > 0) {
                                // Copies the default IPs for this host into a snapshot, then
                                // collects the system addresses whose text form matches one of
                                // them.
                                CopyOnWriteArrayList<String> defaultIps = new CopyOnWriteArrayList<String>(defaultIpList);
                                int defaultLength = defaultIps.size();
                                if (defaultLength != 0) {
                                    List<InetAddress> validIps = new ArrayList<InetAddress>();
                                    for (int i = 0; i < result.size(); i++) {
                                        InetAddress inetAddress = result.get(i);
                                        String ip = inetAddress.getHostAddress();
                                        if (!TextUtils.isEmpty(ip) && defaultIps.contains(ip)) {
                                            validIps.add(inetAddress);
                                        }
                                    }
                                    if (validIps.size() <= 0) {
                                        IpUtils.toInetAddresses(hostname, defaultIps.subList(0, Math.min(defaultLength, 3)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This second system lookup supplies the result on every path that reaches it.
        try {
            return SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            if (backupList != null && !backupList.isEmpty()) {
                return backupList;
            }
            throw e;
        }
    }
}
