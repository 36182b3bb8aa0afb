/*
 * Resolves host names for okhttp by asking the system resolver first and falling back to one
 * configured backup address in InnerConfig.configServiceBackupIp. lookup filters the system answer
 * and calls resolveBackupConfig when nothing usable is left or the system lookup throws.
 * resolveBackupConfig returns null when no backup is configured or it cannot be converted, and
 * lookup treats null as having no backup.
 */
package com.xiaomi.httpdns.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.data.InnerConfig;
import com.xiaomi.httpdns.utils.IpUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class BackupConfigServiceDns implements Dns {

    /**
     * Returns a one-element list holding the backup address bytes under the requested host name.
     * Returns null when the backup is empty or either conversion throws UnknownHostException.
     */
    public final List<InetAddress> resolveBackupConfig(String host) {
        if (!TextUtils.isEmpty(InnerConfig.configServiceBackupIp)) {
            List<InetAddress> addresses = new ArrayList<InetAddress>();
            try {
                addresses.add(InetAddress.getByAddress(host, InetAddress.getByName(InnerConfig.configServiceBackupIp).getAddress()));
                return addresses;
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public @NonNull
    List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        List<InetAddress> result = null;
        UnknownHostException exception = null;
        try {
            result = SYSTEM.lookup(hostname);
            // Filtering runs only when the system answered and a backup exists. An empty answer
            // with a backup reaches the backup at the end; without a backup, the system answer is
            // returned unchanged.
            if (result.size() > 0 && !TextUtils.isEmpty(InnerConfig.configServiceBackupIp)) {
                // if configured backup ip
                List<InetAddress> v4v6 = new ArrayList<InetAddress>();
                for (InetAddress address : result) {
                    String ip = address.getHostAddress();
                    boolean flag = true;
                    // Loopback IPv4 answers are dropped, IPv6 answers must pass
                    // IpUtils.isValidIpv6, and any other address type is kept. For example, an
                    // answer holding only a loopback IPv4 address leaves the list empty, so the
                    // backup is returned.
                    if (address instanceof Inet4Address) { // ipv4
                        flag = !address.isLoopbackAddress();
                    } else if (address instanceof Inet6Address) { // ipv6
                        flag = IpUtils.isValidIpv6(ip);
                    }
                    if (flag) {
                        v4v6.add(address);
                    }
                }
                if (v4v6.size() > 0) {
                    return v4v6;
                }
                // if no valid ip, return backup ip
                v4v6 = resolveBackupConfig(hostname);
                if (v4v6 != null && v4v6.size() > 0) {
                    // if can parse backup ip, return it
                    return v4v6;
                }

                // if invalid info, return system result
                return result;
            }
        } catch (UnknownHostException e) {
            // The exception is kept so that it is rethrown only when no backup address can be
            // built.
            exception = e;
            e.printStackTrace();
        }

        // return backup ip, throw system exception, or return system result
        List<InetAddress> backup = resolveBackupConfig(hostname);
        if (backup != null) {
            return backup;
        }
        if (exception != null) {
            throw exception;
        }
        return result;
    }
}
