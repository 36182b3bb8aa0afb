/*
 * Gathers per-call timing and address details from OkHttp's event callbacks into a DnsEvent held
 * per thread, and reports them through ReportManager when the call ends or fails. callStart resets
 * the event and stamps totalTime. Each start-type callback stores a timestamp, and the matching
 * end callback appends "name : elapsed ms," to ipLog. dnsEnd writes the resolved addresses to
 * hostLog. Because the event is thread-local, a callback delivered on a thread other than the one
 * that ran callStart sees a separate DnsEvent.
 */
package com.xiaomi.httpdns.net;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.httpdns.data.DnsEvent;
import com.xiaomi.httpdns.report.ReportManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultEventListener extends EventListener {

    /**
     * Holds one DnsEvent per thread, so concurrent calls on different threads do not mix their
     * logs.
     */
    public static final ThreadLocal<DnsEvent> currentEvent = new ThreadLocal<>();

    /**
     * Creates the thread's DnsEvent on first use, so callbacks never see null even without
     * callStart.
     */
    public final DnsEvent getEvent() {
        DnsEvent event = currentEvent.get();
        if (event == null) {
            currentEvent.set(new DnsEvent());
            event = currentEvent.get();
        }
        return event;
    }

    /**
     * Duration counts from the totalTime set in callStart. The report is sent and the thread-local
     * cleared.
     */
    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        long duration = SystemClock.elapsedRealtime() - getEvent().totalTime;
        getEvent().ipLog.append("callEnd : " + (duration));
        getEvent().status = "success";

        String iStatus = "MI_SUCCESS";
        // Success requires the last response code to be exactly 200, so 204 or 304 report as fail.
        // If no headers ever arrived, errorCode stays -1.
        if (getEvent().errorCode != 200) {
            getEvent().status = "fail";
            iStatus = "MI_FAIL";
        }

        ReportManager.getInstance().reportRequestResult(iStatus,
                "MI_DNS", getEvent().status,call, null,
                getEvent().hostLog.toString(), getEvent().errorCode,
                getEvent().fromCache, getEvent().ipLog.toString(), duration);
        // Removing the event lets the next call on this pooled thread start with a new object.
        currentEvent.remove();
    }

    /**
     * Always reports MI_FAIL and passes the IOException along with whatever logs were collected.
     */
    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        long duration = SystemClock.elapsedRealtime() - getEvent().totalTime;
        getEvent().ipLog.append("callFailed : " + (duration));
        ReportManager.getInstance().reportRequestResult("MI_FAIL",
                "MI_DNS", "fail",
                call, ioe, getEvent().hostLog.toString(),
                getEvent().errorCode, getEvent().fromCache ,getEvent().ipLog.toString(),
                duration);
        currentEvent.remove();
    }

    /**
     * Resets every field in case an earlier call on this thread never reached callEnd or
     * callFailed. totalTime is stamped last, with the current time.
     */
    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        getEvent().hostLog.setLength(0);
        getEvent().ipLog.setLength(0);
        getEvent().startTime = 0;
        getEvent().dnsTime = 0;
        getEvent().connectTime = 0;
        getEvent().endTime = 0;
        getEvent().totalTime = 0;
        getEvent().errorCode = -1;
        getEvent().fromCache = false;
        getEvent().status = "fail";
        // elapsedRealtime counts from device boot, so durations are unaffected by wall-clock
        // changes.
        getEvent().totalTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectEnd(@NonNull Call call,
                           @NonNull InetSocketAddress inetSocketAddress,
                           @NonNull Proxy proxy,
                           @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // connectStart stores its stamp in dnsTime, so this is the connect time: a stamp of 1000
        // and an end at 1045 append "connectEnd : 45,".
        getEvent().ipLog.append("connectEnd : " + (SystemClock.elapsedRealtime() - getEvent().dnsTime)+",");
    }

    @Override
    public void connectFailed(@NonNull Call call,
                              @NonNull InetSocketAddress inetSocketAddress,
                              @NonNull Proxy proxy,
                              @Nullable Protocol protocol,
                              @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        getEvent().ipLog.append("connectFailed : " + (SystemClock.elapsedRealtime() - getEvent().dnsTime)+",");
    }

    @Override
    public void connectStart(@NonNull Call call,
                             @NonNull InetSocketAddress inetSocketAddress,
                             @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        // Reuses the dnsTime field as the connect start stamp, which connectEnd and connectFailed
        // subtract.
        getEvent().dnsTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectionAcquired(@NonNull Call call,
                                   @NonNull okhttp3.Connection connection) {
        super.connectionAcquired(call, connection);
    }

    /**
     * hostLog is cleared first, so only the last lookup's addresses remain. They are comma-joined
     * with no trailing comma, for example "a,b".
     */
    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String s, @NonNull List<InetAddress> inetAddresses) {
        super.dnsEnd(call, s, inetAddresses);
        getEvent().hostLog.setLength(0);
        for (int i = 0; i < inetAddresses.size(); i++) {
            InetAddress address = inetAddresses.get(i);
            if (i == inetAddresses.size() - 1) {
                getEvent().hostLog.append(address.getHostAddress());
            } else {
                getEvent().hostLog.append(address.getHostAddress()).append(",");
            }
        }
        // Measured from the startTime stamped in dnsStart.
        getEvent().ipLog.append("dns : " + (SystemClock.elapsedRealtime() - getEvent().startTime)+",");
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String s) {
        super.dnsStart(call, s);
        getEvent().startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        // Measured from the endTime stamped in requestHeadersStart.
        getEvent().ipLog.append("requestHeadersEnd : " + (SystemClock.elapsedRealtime() - getEvent().endTime)+",");
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        getEvent().endTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        // fromCache is set to whether this response is a redirect, and errorCode to its status.
        // Later responses in the same call, such as after a redirect, overwrite both.
        getEvent().fromCache = response.isRedirect();
        getEvent().errorCode = response.code();
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Measured from the connectTime stamped in secureConnectStart.
        getEvent().ipLog.append("secureConnectEnd : " + (SystemClock.elapsedRealtime() - getEvent().connectTime)+",");
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        getEvent().connectTime = SystemClock.elapsedRealtime();
    }
}
