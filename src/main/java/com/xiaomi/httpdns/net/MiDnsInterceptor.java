/*
 * Acts as an OkHttp Dns. In debug mode it uses the system resolver. Otherwise it ignores the
 * requested host and answers with addresses named after a fixed service host, built from IP
 * literals in InnerConfig. With no stored serviceIp the default service IP is returned. Otherwise
 * the stored IP comes first and the default second, and the stored IP is cleared after that
 * lookup.
 */
package com.xiaomi.httpdns.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.core.ConfigManager;
import com.xiaomi.httpdns.data.InnerConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MiDnsInterceptor implements Dns {

    private static final String SERVICE_HOST = "gateway.service.example";

    /**
     * Turns an IP literal into an InetAddress whose host name is the given name. For a literal,
     * getByName only checks its form and does no network lookup.
     */
    public final InetAddress resolveAddress(String host, String s) throws UnknownHostException {
        return InetAddress.getByAddress(host, InetAddress.getByName(s).getAddress());
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        if (ConfigManager.Holder.instance.isDebugMode()) {
            return Dns.SYSTEM.lookup(host);
        }
        List<InetAddress> inetAddresses = new ArrayList<>();
        String tempServiceIp = InnerConfig.serviceIp;
        InetAddress serviceIpAddress = null;
        if (TextUtils.isEmpty(tempServiceIp)) {
            try {
                serviceIpAddress = resolveAddress(SERVICE_HOST, InnerConfig.defaultServiceIp);
                if (serviceIpAddress != null) {
                    // The same address object is added twice, so the list has two identical
                    // entries.
                    inetAddresses.add(serviceIpAddress);
                    inetAddresses.add(serviceIpAddress);
                }
            } catch (UnknownHostException ignore) {
                serviceIpAddress = resolveAddress(SERVICE_HOST, InnerConfig.defaultServiceIp);
                if (serviceIpAddress != null) {
                    inetAddresses.add(serviceIpAddress);
                    inetAddresses.add(serviceIpAddress);
                }
            }
        } else {
            InetAddress mainIpAddress = null;
            try
            {
                // List order puts the stored service IP ahead of the default, and OkHttp tries
                // addresses in that order.
                mainIpAddress = resolveAddress(SERVICE_HOST, tempServiceIp);
                serviceIpAddress = resolveAddress(SERVICE_HOST, InnerConfig.defaultServiceIp);
                if (mainIpAddress != null) {
                    inetAddresses.add(mainIpAddress);
                }
                if (serviceIpAddress != null) {
                    inetAddresses.add(serviceIpAddress);
                }
            } catch (UnknownHostException e) {
                // retry each address once, a second failure is ignored
                if (mainIpAddress == null) {
                    try {
                        mainIpAddress = resolveAddress(SERVICE_HOST, tempServiceIp);
                    } catch (UnknownHostException ignored) {
                    }
                }
                try {
                    serviceIpAddress = resolveAddress(SERVICE_HOST, InnerConfig.defaultServiceIp);
                } catch (UnknownHostException ignored) {
                }
                if (mainIpAddress != null) {
                    inetAddresses.add(mainIpAddress);
                }
                if (serviceIpAddress != null) {
                    inetAddresses.add(serviceIpAddress);
                }
            } finally {
                // Runs on success and on failure alike, so a stored serviceIp serves one lookup.
                // Later lookups use the default until Parser stores a new one.
                InnerConfig.serviceIp = "";
            }
        }
        // An empty list means neither address could be built, which OkHttp treats as a failed
        // resolution.
        if (inetAddresses.isEmpty()) {
            throw new UnknownHostException();
        }
        return inetAddresses;
    }


}
