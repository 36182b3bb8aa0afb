/*
 * Records timing and connection details for one OkHttp call in an ApiMonitorDataBean.Builder, then
 * hands the built bean to ApiMonitorCore as a success or failure report. The constructor decides
 * once, from the host black and white sets, whether the call is monitored, and each callback other
 * than the two that only delegate does its work only when it is. Phase durations rest on the
 * shared lastEventTime cursor: start callbacks set it, and end callbacks subtract it and then move
 * it forward. callEnd or callFailed closes the flow, and stopReport, read from a request tag when
 * headers are sent or received, blocks both kinds of report.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ellelor.apimonitor.bean.ApiMonitorDataBean;
import com.ellelor.apimonitor.bean.ApiMonitorTag;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class ApiMonitorEventListener extends EventListener {
    /**
     * Set only in the constructor; stays false when the call, its request or its URL is null, or
     * when the host is filtered out.
     */
    public boolean monitored = false;
    public ApiMonitorDataBean.Builder dataBuilder;
    public long startTime;
    /**
     * Timestamp of the last phase boundary, in SystemClock.elapsedRealtime milliseconds; each
     * "end" callback measures its phase from here and then advances it.
     */
    public long lastEventTime;
    /**
     * Set in responseHeadersEnd; while true, callEnd sends no report and the status code of that
     * response is not stored.
     */
    public boolean redirected;  // 是否是重定向
    public Set<String> whiteHosts;
    public Set<String> blackHosts;
    public Call call;
    /**
     * Address of the current connection, formatted "hostname|ip:port"; it is copied into the ip
     * list at the end of the call only when that list is still empty.
     */
    public String connectedAddress;
    /**
     * Kept apart from lastEventTime, so the TLS duration is measured without moving the phase
     * cursor that connectEnd uses.
     */
    public long secureStartTime;
    /**
     * Refreshed from the request tag each time request or response headers pass; when true,
     * reportSuccess and reportFailure return without sending.
     */
    public boolean stopReport;
    /**
     * Makes reportFailure run at most once, because callEnd, callFailed or both may reach it.
     */
    public boolean failReported;

    /**
     * Fills the static part of the report (app and SDK metadata, scheme, host, port, path) only
     * when the host passes the black and white sets. When it doesn't, every later callback skips
     * its work.
     */
    public ApiMonitorEventListener(Call call, Set<String> whiteHosts, Set<String> blackHosts, UrlResolver urlResolver) {
        dataBuilder = new ApiMonitorDataBean.Builder();
        startTime = 0;
        lastEventTime = 0;
        redirected = false;
        connectedAddress = null;
        secureStartTime = 0;
        stopReport = false;
        failReported = false;

        this.call = call;
        this.whiteHosts = whiteHosts;
        this.blackHosts = blackHosts;

        // Without a URL there is no host to filter, so the call stays unmonitored and only a debug
        // error is logged.
        if (call != null && call.request() != null && call.request().url() != null) {
            HttpUrl httpUrl = call.request().url();
            monitored = isHostMonitored(httpUrl.host());

            if (monitored) {
                // The wall-clock time marks when the call began; all durations come from
                // elapsedRealtime instead, so clock changes don't affect them.
                dataBuilder.setAppId(ApiMonitorCore.getInstance().getAppId())
                        .setUserId(ApiMonitorCore.getInstance().getUserId())
                        .setAppVersionCode(ApiMonitorCore.getInstance().getAppVersionCode())
                        .setSdkVersionCode(ApiMonitorCore.getInstance().getSdkVersionCode())
                        .setChannel(ApiMonitorCore.getInstance().getChannel())
                        .setDateTime(System.currentTimeMillis());

                dataBuilder.setScheme(httpUrl.scheme());
                dataBuilder.setHost(httpUrl.host());
                // Only a positive port is stored.
                if (httpUrl.port() > 0) {
                    dataBuilder.setPort(httpUrl.port());
                }

                String path = null;
                if (urlResolver != null) {
                    path = urlResolver.resolve(httpUrl);
                }

                if (path == null) {
                    path = httpUrl.encodedPath();
                }

                dataBuilder.setPath(path);

                if (ApiMonitorCore.debugEnabled) {
                    ApiMonitorCore.getInstance().logInfo(
                            "QA_EVENT_LISTENER",
                            "初始化:数据塞入：scheme=" + httpUrl.scheme()
                                    + "  host=" + httpUrl.host()
                                    + "  port=" + httpUrl.port()
                                    + "  path=" + httpUrl.encodedPath()
                    );
                }
            } else {
                if (ApiMonitorCore.debugEnabled) {
                    ApiMonitorCore.getInstance().logInfo(
                            "QA_EVENT_LISTENER",
                            "初始化:根据黑/白名单，不需要被监控的请求"
                    );
                }
            }
        } else {
            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logError(
                        "QA_EVENT_LISTENER",
                        "初始化:call为null,或请求url为null"
                );
            }
        }
    }

    /**
     * A null set and an empty set count the same.
     */
    public boolean isBlackListEmpty() {
        return blackHosts == null || blackHosts.size() == 0;
    }

    public boolean isWhiteListEmpty() {
        return whiteHosts == null || whiteHosts.size() == 0;
    }

    /**
     * An empty host is never monitored, and the black set wins over the white set. Example: with
     * black={a.com} and an empty white set, a.com gives false and b.com gives true. With
     * white={b.com}, c.com gives false.
     */
    public final boolean isHostMonitored(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        if (!isBlackListEmpty() && blackHosts.contains(host)) {
            return false;
        }

        if (isWhiteListEmpty()) {
            return true;
        } else {
            return whiteHosts.contains(host);
        }
    }

    //上传 请求链路失败
    public final void reportFailure() {
        if (failReported) {
            return;
        }
        // The flag is set before the stopReport check, so a suppressed failure also counts as
        // already reported.
        failReported = true;

        if (stopReport) {
            return;
        }
        // A negative total duration drops the report.
        if (dataBuilder.getAllDuration() < 0) {
            // 如果请求时间<0，则认为异常,过滤
            return;
        }
        if (ApiMonitorCore.debugEnabled) {
            ApiMonitorCore.getInstance().logError(
                    "QA_EVENT_LISTENER",
                    "failReport:请求链路失败上报"
            );
        }
        ApiMonitorCore.getInstance().sendFailReport(dataBuilder.build());
    }

    //上传 请求链路完全成功
    public final void reportSuccess() {
        // Unlike reportFailure, this method has no once-only guard.
        if (stopReport) {
            return;
        }
        if (dataBuilder.getAllDuration() < 0) {
            // 如果请求时间<0，则认为异常,过滤
            return;
        }
        if (ApiMonitorCore.debugEnabled) {
            ApiMonitorCore.getInstance().logInfo(
                    "QA_EVENT_LISTENER",
                    "successReport:请求链路完全成功上报"
            );
        }
        ApiMonitorCore.getInstance().sendSuccessReport(dataBuilder.build());
    }

    @Override
    public void callEnd(Call call) {
        if (monitored) {
            // The total duration runs from callStart to this moment.
            lastEventTime = SystemClock.elapsedRealtime();
            if (!redirected) {  // 重定向的响应不上报
                dataBuilder.setAllDuration(lastEventTime - startTime);
                dataBuilder.setSuccess(true);
                // When the connection came from the pool, connectEnd did not run, so the address
                // saved by connectionAcquired is added here.
                if (!TextUtils.isEmpty(connectedAddress) && (dataBuilder.getIps() == null || dataBuilder.getIps().isEmpty())) {
                    dataBuilder.addIp(connectedAddress);
                }
                connectedAddress = null;

                if (ApiMonitorCore.debugEnabled) {
                    ApiMonitorCore.getInstance().logInfo(
                            "QA_EVENT_LISTENER",
                            "callEnd:请求完成"
                    );
                }

                // A missing status code (no final response headers seen) or one outside 200–299
                // counts as failure. For example, 304 fails and 204 succeeds.
                if (dataBuilder.getNetCode() == null || dataBuilder.getNetCode() < 200
                        || dataBuilder.getNetCode() >= 300) {
                    reportFailure();
                } else {
                    // This clears error text that connectFailed may have left from an earlier
                    // route attempt that was then retried successfully.
                    dataBuilder.setErrorMsg(null);
                    dataBuilder.setErrorMsgDesc(null);
                    reportSuccess();
                }
            }
        }
        super.callEnd(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (monitored) {
            lastEventTime = SystemClock.elapsedRealtime();
            // Unlike callEnd, this path does not check redirected, so a failure after a redirect
            // is still reported.
            dataBuilder.setAllDuration(lastEventTime - startTime);

            dataBuilder.setSuccess(false);

            // This uses the same fallback as callEnd, for a pooled connection whose address was
            // never added to the ip list.
            if (!TextUtils.isEmpty(connectedAddress) && (dataBuilder.getIps() == null || dataBuilder.getIps().isEmpty())) {
                dataBuilder.addIp(connectedAddress);
            }
            connectedAddress = null;

            // The exception class name, e.g. "java.net.SocketTimeoutException", goes in errorMsg,
            // and its message goes in errorMsgDesc.
            String errorMsg = (ioe != null) ? ioe.getClass().getName() : "";
            dataBuilder.setErrorMsg(errorMsg);
            String errorDesc = (ioe != null) ? ioe.getMessage() : "";
            dataBuilder.setErrorMsgDesc(errorDesc);

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logError(
                        "QA_EVENT_LISTENER",
                        "callFailed:请求失败"
                                + " 失败原因= " + errorMsg
                );
            }

            reportFailure();
        }
        super.callFailed(call, ioe);
    }

    @Override
    public void callStart(Call call) {
        if (monitored) {
            // This starts both the total duration and the phase cursor.
            startTime = SystemClock.elapsedRealtime();
            lastEventTime = startTime;
            connectedAddress = null;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "callStart:请求开始"
                );
            }
        }
        super.callStart(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        if (monitored) {
            // A zero handshake entry is added on every connect. OkHttp calls secureConnectEnd
            // before connectEnd, so for TLS the measured handshake sits in its own, earlier entry.
            dataBuilder.addHandShake(0L);
            long currentTime = SystemClock.elapsedRealtime();
            // The cursor was last set in connectStart, so this span covers the whole connect, TLS
            // setup included.
            long connectTime = currentTime - lastEventTime;
            dataBuilder.addConnect(connectTime);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "connectEnd:连接成功"
                                + " 耗时= " + connectTime
                );
            }

            if (null != inetSocketAddress) {
                // The result is "hostname|ip:port" when the address is resolved and the bare
                // hostname otherwise. It is also added to the ip list at once, so each attempt
                // that connects adds one entry.
                connectedAddress = inetSocketAddress.getHostName() + (inetSocketAddress.getAddress() != null ? "|" + inetSocketAddress.getAddress().getHostAddress() + ":" + inetSocketAddress.getPort() : "");
                dataBuilder.addIp(connectedAddress);
                if (ApiMonitorCore.debugEnabled) {
                    ApiMonitorCore.getInstance().logInfo(
                            "QA_EVENT_LISTENER",
                            "connectEnd:连接成功"
                                    + " 具体地址= " + connectedAddress
                    );
                }
            }
        }
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        if (monitored) {
            // No report is sent here, because OkHttp may try another route. The duration and error
            // are only staged for callFailed or callEnd.
            lastEventTime = SystemClock.elapsedRealtime();
            dataBuilder.setAllDuration(lastEventTime - startTime);
            dataBuilder.setSuccess(false);
            if (null != inetSocketAddress) {
                String info = inetSocketAddress.getHostName() + (inetSocketAddress.getAddress() != null ? "|" + inetSocketAddress.getAddress().getHostAddress() + ":" + inetSocketAddress.getPort() : "");
                // A failed route's address is added to the ip list too, so the list can hold
                // failed attempts before the one that connected.
                dataBuilder.addIp(info);

                if (ApiMonitorCore.debugEnabled) {
                    ApiMonitorCore.getInstance().logError(
                            "QA_EVENT_LISTENER",
                            "connectFailed:连接失败"
                                    + " 具体地址= " + info
                    );
                }
            }
            String errorMsg = (ioe != null) ? ioe.getClass().getName() : "";
            dataBuilder.setErrorMsg(errorMsg);
            String errorDesc = (ioe != null) ? ioe.getMessage() : "";
            dataBuilder.setErrorMsgDesc(errorDesc);

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logError(
                        "QA_EVENT_LISTENER",
                        "connectFailed:连接失败"
                                + " 失败原因= " + errorMsg
                );
            }
        }
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        if (monitored) {
            // A zero dns entry is added for each connect attempt, next to any measured entry that
            // dnsEnd added before it.
            connectedAddress = null;
            dataBuilder.addDns(0L);
            lastEventTime = SystemClock.elapsedRealtime();

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "connectStart:连接开始"
                );
            }
        }
        super.connectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        if (monitored) {
            // A pooled connection skips DNS, connect and handshake, so zero entries are added for
            // all three. The address is only stored here and is added at the end of the call.
            dataBuilder.addDns(0L);
            dataBuilder.addHandShake(0L);
            dataBuilder.addConnect(0L);
            if (null != connection) {
                if (null != connection.route() && null != connection.route().socketAddress()) {
                    InetSocketAddress socketAddress = connection.route().socketAddress();

                    connectedAddress = socketAddress.getHostName() + (socketAddress.getAddress() != null ? "|" + socketAddress.getAddress().getHostAddress() + ":" + socketAddress.getPort() : "");
                }
            }
        }
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    /**
     * The tag is compared by identity with ApiMonitorTag.STOP_REPORT. Any exception thrown while
     * reading the tag gives false, so reporting goes on.
     */
    public final boolean isStopReport(Request request) {
        boolean stopReport = false;
        try {
            if (request != null) {
                ApiMonitorTag tag = request.tag(ApiMonitorTag.class);
                if (tag != null && tag == ApiMonitorTag.STOP_REPORT) {
                    stopReport = true;
                }
            }
        } catch (Exception e) {
        }
        return stopReport;
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        if (monitored) {
            // The duration is measured from the cursor set in dnsStart.
            connectedAddress = null;
            long currentTime = SystemClock.elapsedRealtime();
            long dnsTime = currentTime - lastEventTime;
            dataBuilder.addDns(dnsTime);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "dnsEnd:DNS解析结束"
                                + " 耗时= " + dnsTime
                );
            }
        }
        super.dnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        if (monitored) {
            connectedAddress = null;
            // The length fields are cleared at the start of each attempt, so figures from an
            // earlier attempt don't stay in the report.
            dataBuilder.setLastRequestHeadLength(null);
            dataBuilder.setLastRequestBodyLength(null);
            dataBuilder.setLastResponseByteLength(null);
            lastEventTime = SystemClock.elapsedRealtime();

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "dnsStart:DNS解析开始"
                );
            }
        }
        super.dnsStart(call, domainName);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        if (monitored) {
            long currentTime = SystemClock.elapsedRealtime();
            // The duration is measured from requestBodyStart. byteCount is not recorded.
            long requestTime = currentTime - lastEventTime;

            dataBuilder.addRequestDataSend(requestTime);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "requestBodyEnd:请求体发送成功"
                );
            }
        }
        super.requestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(Call call) {
        if (monitored) {
            lastEventTime = SystemClock.elapsedRealtime();

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "requestBodyStart:开始发送请求体"
                );
            }
        }
        super.requestBodyStart(call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        if (monitored) {
            // The tag is read from the request that was actually sent, which interceptors may have
            // replaced.
            stopReport = isStopReport(request);
            long currentTime = SystemClock.elapsedRealtime();
            long requestTime = currentTime - lastEventTime;
            // Header and body send times go to the same list, so one request can add two entries.
            dataBuilder.addRequestDataSend(requestTime);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "requestHeadersEnd:请求头发送成功"
                );
            }
        }
        super.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(Call call) {
        if (monitored) {
            // Both lengths default to 0 before they are measured.
            dataBuilder.setLastRequestHeadLength(0L);
            dataBuilder.setLastRequestBodyLength(0L);
            if (call != null && call.request() != null) {
                if (call.request().headers() != null) {
                    // This is the byte count of the request headers as OkHttp reports it, before
                    // anything is written to the connection.
                    dataBuilder.setLastRequestHeadLength(call.request().headers().byteCount());
                }

                if (call.request().body() != null) {
                    try {
                        long requestBodyLength = call.request().body().contentLength();
                        // contentLength returns -1 when the length is unknown, and then the length
                        // stays 0.
                        if (requestBodyLength > 0) {
                            dataBuilder.setLastRequestBodyLength(requestBodyLength);
                        }
                    } catch (IOException e) {
                        // Integer.MIN_VALUE marks that the body length could not be read.
                        dataBuilder.setLastRequestBodyLength((long) Integer.MIN_VALUE);
                        e.printStackTrace();
                    }
                }
            }
            // The header send time is measured from here by requestHeadersEnd.
            lastEventTime = SystemClock.elapsedRealtime();

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "requestHeadersStart:开始发送请求头"
                );
            }
        }
        super.requestHeadersStart(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        if (monitored) {
            long currentTime = SystemClock.elapsedRealtime();
            long responseTime = currentTime - lastEventTime;
            // The duration is measured from responseBodyStart, and the received byte count is
            // stored as the response length.
            dataBuilder.addResponseAllByte(responseTime);
            dataBuilder.setLastResponseByteLength(byteCount);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "responseBodyEnd:请求体数据接收完成"
                                + " 耗时= " + responseTime
                );
            }
        }
        super.responseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(Call call) {
        if (monitored) {
            // The cursor is reset so that responseBodyEnd times only the body transfer.
            lastEventTime = SystemClock.elapsedRealtime();

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "responseBodyStart:开始接收请求体数据"
                );
            }
        }
        super.responseBodyStart(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        if (monitored) {
            if (response != null) {
                // The tag is read from the response's request, which may differ from the request
                // the call started with.
                stopReport = isStopReport(response.request());
            }

            if (response != null) {
                // For a redirect such as a 302, the status code is not stored, and callEnd skips
                // reporting while redirected stays true.
                redirected = response.isRedirect();
                if (!redirected) {
                    dataBuilder.setNetCode(response.code());
                }
            }

            long currentTime = SystemClock.elapsedRealtime();
            // responseHeadersStart doesn't move the cursor, so this span runs from the end of the
            // request to the end of the headers and includes the server's wait time.
            long responseTime = currentTime - lastEventTime;
            dataBuilder.addResponseFirstByte(responseTime);
            lastEventTime = currentTime;

            if (ApiMonitorCore.debugEnabled) {
                ApiMonitorCore.getInstance().logInfo(
                        "QA_EVENT_LISTENER",
                        "开始接收数据"
                );
            }
        }
        super.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        if (monitored) {
            long currentTime = SystemClock.elapsedRealtime();
            // The duration runs from secureConnectStart to here. Moving secureStartTime forward
            // has no effect until the next secureConnectStart.
            long time = currentTime - secureStartTime;

            dataBuilder.addHandShake(time);
            secureStartTime = currentTime;
        }
        super.secureConnectEnd(call, handshake);
    }

    @Override
    public void secureConnectStart(Call call) {
        if (monitored) {
            // This is a separate timer, so the TLS duration does not change the connect duration
            // that connectEnd measures from lastEventTime.
            secureStartTime = SystemClock.elapsedRealtime();
        }
        super.secureConnectStart(call);
    }

}
