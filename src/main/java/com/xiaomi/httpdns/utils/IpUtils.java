package com.xiaomi.httpdns.utils;

import android.text.TextUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Address helpers. No method here makes a DNS query: only literal addresses are converted.
 */
public class IpUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6_CHARS = Pattern.compile("^[0-9a-fA-F:.]+$");

    public static boolean isIpv4(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    /** A literal IPv6 address (brackets allowed). */
    public static boolean isIpv6(String ip) {
        if (ip == null) {
            return false;
        }
        String s = ip.startsWith("[") && ip.endsWith("]") ? ip.substring(1, ip.length() - 1) : ip;
        if (s.indexOf(':') < 0 || !IPV6_CHARS.matcher(s).matches()) {
            return false;
        }
        try {
            return InetAddress.getByName(s) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }

    /** A literal IPv6 address that is not loopback, link-local or unspecified. */
    public static boolean isValidIpv6(String ip) {
        if (!isIpv6(ip)) {
            return false;
        }
        try {
            InetAddress address = InetAddress.getByName(ip.replace("[", "").replace("]", ""));
            return !address.isLoopbackAddress() && !address.isLinkLocalAddress() && !address.isAnyLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }

    /** A host name to resolve: not empty and not a literal address. */
    public static boolean isHost(String host) {
        return !TextUtils.isEmpty(host) && !isIpv4(host) && !isIpv6(host);
    }

    /** The address itself when host is a literal address, else "". */
    public static String hostToIp(String host) {
        if (isIpv4(host) || isIpv6(host)) {
            return host;
        }
        return "";
    }

    /** Literal addresses named host; entries that are not literal addresses are skipped. */
    public static List<InetAddress> toInetAddresses(String host, List<String> ips) {
        ArrayList<InetAddress> result = new ArrayList<>();
        if (ips == null) {
            return result;
        }
        for (String ip : ips) {
            if (isIpv4(ip) || isIpv6(ip)) {
                try {
                    result.add(InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress()));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return result;
    }

    /** "a,b,c"; "" for null or empty. */
    public static String joinIps(String[] ips) {
        if (ips == null || ips.length == 0) {
            return "";
        }
        return TextUtils.join(",", ips);
    }
}
