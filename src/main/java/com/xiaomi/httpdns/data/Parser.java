/*
 * Turns resolver replies into MiDns records, each holding a host, a TTL, the network type from
 * NetworkStateManager at parse time, and separate IPv4 and IPv6 Ip lists. It handles three inputs:
 * a DNS-over-HTTPS JSON answer, a list of system-resolved InetAddress objects, and the resolve
 * service's JSON response. The resolve service's response can also rewrite the shared
 * InnerConfig.serviceIp that MiDnsInterceptor reads. JSON errors are printed and turned into a
 * null or partly filled result instead of being thrown.
 */
package com.xiaomi.httpdns.data;

import android.text.TextUtils;

import com.xiaomi.httpdns.net.NetworkStateManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser {

    /**
     * Builds the record-type query suffix: dnsType 2 gives "&type=28" and any other value gives
     * "&type=1".
     */
    public static String getDnsTypeParam(int dnsType) {
        String retType = "&type=1";
        if (dnsType == 2) {
            retType = "&type=28";
        }
        return retType;
    }

    /**
     * Gives a MiDns only when the reply has "Status" 0 and a non-empty "Answer" array, and null
     * otherwise or on malformed JSON. The record TTL is the smallest A or AAAA TTL, for example
     * 300 then 120 gives 120. Each Ip keeps its own TTL.
     */
    public static MiDns parseDohAnswer(String response, String host) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            jsonResponse.toString();
            // The has() check is needed because optInt also returns 0 for a missing key, so a
            // reply without "Status" would otherwise pass as success.
            if (jsonResponse.has("Status") && jsonResponse.optInt("Status") == 0) {
                JSONArray jsonArray = jsonResponse.optJSONArray("Answer");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<Ip> iPv4s = new ArrayList<Ip>();
                    ArrayList<Ip> iPv6s = new ArrayList<Ip>();
                    int ttl = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int type = jsonObject.optInt("type");
                        int tmpTtl = jsonObject.optInt("TTL");
                        // type 1 is an A record, type 28 an AAAA record
                        if (type == 1) {
                            // A ttl of 0 means no TTL has been seen yet, so a record whose TTL is
                            // 0 gets replaced by the next record's value: TTLs 0 then 50 give 50,
                            // not 0.
                            if (ttl == 0) {
                                ttl = tmpTtl;
                            } else {
                                ttl = Math.min(ttl, tmpTtl);
                            }
                            Ip ip = new Ip(jsonObject.optString("data"), tmpTtl);
                            iPv4s.add(ip);
                        } else if (type == 28) {
                            if (ttl == 0) {
                                ttl = tmpTtl;
                            } else {
                                ttl = Math.min(ttl, tmpTtl);
                            }
                            Ip ip = new Ip(jsonObject.optString("data"), tmpTtl);
                            iPv6s.add(ip);
                        }
                    }
                    // If every answer has some other type, this still returns a MiDns with both
                    // lists empty and TTL 0.
                    return new MiDns(host, ttl, NetworkStateManager.Holder.instance.netType, iPv4s, iPv6s);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives null for a null or empty list. Each address, and the record itself, gets
     * InnerConfig.defaultTtl, and addresses keep their order within each family.
     */
    public static MiDns fromInetAddresses(String host, List<InetAddress> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        ArrayList<Ip> ipv6s = new ArrayList<>(list.size());
        ArrayList<Ip> ipv4s = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            InetAddress address = list.get(i);
            if (address instanceof Inet4Address) {
                ipv4s.add(new Ip(address.getHostAddress(), InnerConfig.defaultTtl));
            } else if (address instanceof Inet6Address) {
                ipv6s.add(new Ip(address.getHostAddress(), InnerConfig.defaultTtl));
            }
        }
        return new MiDns(host, InnerConfig.defaultTtl, NetworkStateManager.Holder.instance.netType, ipv4s, ipv6s);
    }

    /**
     * Gives a two-slot array. Slot 0 is a List of MiDns, set only when at least one host yielded
     * an address. Slot 1 is a summary such as "s: Ok, requestId: abc, userIp: ...". If JSON fails
     * before the summary is stored, for example when "R" is missing, both slots stay null, so
     * callers must null-check each.
     */
    public static Object[] parseResolveResponse(String response) {
        Object[] result = new Object[2];
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("S");
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append("s: ").append(status);
            String requestId = jsonObject.optString("requestid");
            tempBuilder.append(", requestId: ").append(requestId);
            // Any status other than "Ok" skips all parsing and leaves only the summary in slot 1.
            if ("Ok".equals(status)) {
                JSONObject dataObject = jsonObject.getJSONObject("R");
                if (dataObject.has("X-Forwarded-Ip")) {
                    String userIp = dataObject.getString("X-Forwarded-Ip");
                    tempBuilder.append(", userIp: ").append(userIp);
                }
                // A non-empty first array entry replaces InnerConfig.serviceIp when it differs. An
                // empty array, or a value that is not an array (optJSONArray gives null), clears
                // it to "".
                if (dataObject.has("serviceIp")) {
                    String ip = "";
                    JSONArray array = dataObject.optJSONArray("serviceIp");
                    if (array != null && array.length() > 0) {
                        ip = array.optString(0);
                        if (!TextUtils.isEmpty(ip) && !ip.equals(InnerConfig.serviceIp)) {
                            InnerConfig.serviceIp = ip;
                        }
                    } else {
                        InnerConfig.serviceIp = ip;
                    }
                }
                // The summary is stored before the "dns" check so that a response without "dns"
                // still returns it.
                result[1] = tempBuilder.toString();
                if (!dataObject.has("dns")) {
                    return result;
                }
                List<MiDns> midns = new ArrayList<>();
                JSONArray dnsArray = dataObject.getJSONArray("dns");
                if (dnsArray.length() > 0) {
                    // an entry without "ttl" reuses the previous entry's value
                    int ttl = 60;
                    for (int i = 0; i < dnsArray.length(); i++) {
                        JSONObject elementObject = dnsArray.getJSONObject(i);
                        ArrayList<Ip> iPv4s = new ArrayList<>();
                        ArrayList<Ip> iPv6s = new ArrayList<>();
                        String host = null;
                        if (elementObject.has("host")) {
                            host = elementObject.optString("host");
                        }
                        // A skipped entry is dropped before its "ttl" is read, so it does not
                        // change the value carried to later entries.
                        if (TextUtils.isEmpty(host)) {
                            continue;
                        }
                        if (elementObject.has("ttl")) {
                            ttl = elementObject.optInt("ttl");
                        }
                        // "ips" strings go into the IPv4 list and "ipsv6" strings into the IPv6
                        // list, taken as they are with no address check.
                        if (elementObject.has("ips")) {
                            JSONArray ips = elementObject.getJSONArray("ips");
                            for (int a = 0; a < ips.length(); a++) {
                                String ipStr = ips.getString(a);
                                Ip ip = new Ip(ipStr, ttl);
                                iPv4s.add(ip);
                            }
                        }
                        if (elementObject.has("ipsv6")) {
                            JSONArray ipsV6s = elementObject.getJSONArray("ipsv6");
                            for (int b = 0; b < ipsV6s.length(); b++) {
                                String ipv6Str = ipsV6s.getString(b);
                                Ip ip = new Ip(ipv6Str, ttl);
                                iPv6s.add(ip);
                            }
                        }

                        // A host with no addresses in either list gets no MiDns.
                        if (iPv4s.size() > 0 || iPv6s.size() > 0) {
                            MiDns miDns = new MiDns(host, ttl, NetworkStateManager.Holder.instance.netType, iPv4s, iPv6s);
                            midns.add(miDns);
                        }
                    }
                }
                // An "Ok" response whose entries all lack addresses leaves slot 0 null, the same
                // as an error status.
                if (midns.size() > 0) {
                    result[0] = midns;
                    return result;
                }
            }
            // error处理
            if (result[1] == null) {
                // result[1] is still null here only for non-"Ok" statuses.
                result[1] = tempBuilder.toString();
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //have caught error
        return result;
    }
}
