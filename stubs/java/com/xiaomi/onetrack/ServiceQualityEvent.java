/*
 * Stand-in for the maker's analytics SDK (OneTrack) network quality event, outside code: one
 * request's address, timings and result, as the app's HTTP monitors fill it in.
 */
package com.xiaomi.onetrack;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceQualityEvent {

    public enum ResultType { SUCCESS, FAILED }

    public final String scheme;
    public final String host;
    public final Integer port;
    public final String path;
    public final List<String> ips;
    public final Integer responseCode;
    public final ResultType resultType;
    public final Long dnsLookupTime;
    public final Long tcpConnectTime;
    public final Long handshakeTime;
    public final Long requestDataSendTime;
    public final Long receiveFirstByteTime;
    public final Long receiveAllByteTime;
    public final Long duration;
    public final String exceptionTag;
    public final String netSdkVersion;
    public final Long requestTimestamp;
    public final OneTrack.NetType requestNetType;

    private ServiceQualityEvent(Builder b) {
        scheme = b.scheme;
        host = b.host;
        port = b.port;
        path = b.path;
        ips = b.ips;
        responseCode = b.responseCode;
        resultType = b.resultType;
        dnsLookupTime = b.dnsLookupTime;
        tcpConnectTime = b.tcpConnectTime;
        handshakeTime = b.handshakeTime;
        requestDataSendTime = b.requestDataSendTime;
        receiveFirstByteTime = b.receiveFirstByteTime;
        receiveAllByteTime = b.receiveAllByteTime;
        duration = b.duration;
        exceptionTag = b.exceptionTag;
        netSdkVersion = b.netSdkVersion;
        requestTimestamp = b.requestTimestamp;
        requestNetType = b.requestNetType;
    }

    /** The event's fields by name, as the tracker records them. */
    public Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("scheme", scheme);
        m.put("host", host);
        m.put("port", port);
        m.put("path", path);
        m.put("ips", ips);
        m.put("responseCode", responseCode);
        m.put("resultType", resultType);
        m.put("dnsLookupTime", dnsLookupTime);
        m.put("tcpConnectTime", tcpConnectTime);
        m.put("handshakeTime", handshakeTime);
        m.put("requestDataSendTime", requestDataSendTime);
        m.put("receiveFirstByteTime", receiveFirstByteTime);
        m.put("receiveAllByteTime", receiveAllByteTime);
        m.put("duration", duration);
        m.put("exceptionTag", exceptionTag);
        m.put("netSdkVersion", netSdkVersion);
        m.put("requestTimestamp", requestTimestamp);
        m.put("requestNetType", requestNetType);
        return m;
    }

    public static class Builder {
        private String scheme;
        private String host;
        private Integer port;
        private String path;
        private List<String> ips = Collections.emptyList();
        private Integer responseCode;
        private ResultType resultType;
        private Long dnsLookupTime;
        private Long tcpConnectTime;
        private Long handshakeTime;
        private Long requestDataSendTime;
        private Long receiveFirstByteTime;
        private Long receiveAllByteTime;
        private Long duration;
        private String exceptionTag;
        private String netSdkVersion;
        private Long requestTimestamp;
        private OneTrack.NetType requestNetType;

        public Builder setScheme(String scheme) { this.scheme = scheme; return this; }
        public Builder setHost(String host) { this.host = host; return this; }
        public Builder setPort(Integer port) { this.port = port; return this; }
        public Builder setPath(String path) { this.path = path; return this; }
        public Builder setIps(String... ips) {
            this.ips = ips == null ? Collections.<String>emptyList() : Arrays.asList(ips.clone());
            return this;
        }
        public Builder setResponseCode(Integer code) { this.responseCode = code; return this; }
        public Builder setResultType(ResultType type) { this.resultType = type; return this; }
        public Builder setDnsLookupTime(Long time) { this.dnsLookupTime = time; return this; }
        public Builder setTcpConnectTime(Long time) { this.tcpConnectTime = time; return this; }
        public Builder setHandshakeTime(Long time) { this.handshakeTime = time; return this; }
        public Builder setRequestDataSendTime(Long time) { this.requestDataSendTime = time; return this; }
        public Builder setReceiveFirstByteTime(Long time) { this.receiveFirstByteTime = time; return this; }
        public Builder setReceiveAllByteTime(Long time) { this.receiveAllByteTime = time; return this; }
        public Builder setDuration(Long duration) { this.duration = duration; return this; }
        public Builder setExceptionTag(String tag) { this.exceptionTag = tag; return this; }
        public Builder setNetSdkVersion(String version) { this.netSdkVersion = version; return this; }
        public Builder setRequestTimestamp(Long timestamp) { this.requestTimestamp = timestamp; return this; }
        public Builder setRequestNetType(OneTrack.NetType netType) { this.requestNetType = netType; return this; }

        public ServiceQualityEvent build() {
            return new ServiceQualityEvent(this);
        }
    }
}
