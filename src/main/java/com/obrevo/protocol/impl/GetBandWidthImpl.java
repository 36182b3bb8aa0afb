/*
 * Measures download bandwidth by fetching a configured URL with OkHttp and timing the bytes that
 * arrive, and returns a BandWidthEntity. getBandwidth picks the primary, backup or last-used URL
 * and calls calculateBandwidth. It then stores the URL, bandwidth and call time, which steer the
 * next call. createDownloadOKhttp builds one shared client, whose event listener supplies the
 * connected IP and DNS timing. parseEagleId captures an EagleId response header, and several
 * outcomes are sent through ReportFactory.reportMessage.
 */
package com.obrevo.protocol.impl;

import android.text.TextUtils;

import com.obrevo.entities.BandWidthEntity;
import com.obrevo.entities.BandWidthErrorEntity;
import com.obrevo.game.R;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.listener.GetBandWidthEventListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.TAGUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BandwidthProtocol;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGCommonUtils;
import unnamed.ReportFactory;

public class GetBandWidthImpl implements BandwidthProtocol {

    public static final String TAG = TAGUtils.buildLogTAG("BandWidth");
    /**
     * Set by getBandwidth just before measuring. The consumed time in the result counts from here,
     * so it includes connecting as well as reading.
     */
    public long startBWTime;
    public GetBandWidthEventListener mGetBandWidthEventListener;
    public OkHttpClient mDownloadClient;
    /**
     * Zero until the first measurement, so the first call's gap is the whole current epoch time.
     */
    public long lastGetBandwidthTime = 0L;
    public String lastBandUrl = "";
    public double lastBandWidth = 0;//M的单位
    public boolean changeCdnAddress = false;
    public String uuid;
    /**
     * Allows only one timeout retry. It is set before the recursive call and cleared once an
     * attempt gets past its request.
     */
    public boolean isReDownLoad = false;
    /**
     * Reset to empty at the start of each getBandwidth call, so a header from an earlier response
     * cannot end up in a new result.
     */
    public String mEagleId;


    public GetBandWidthImpl() {
        WLLog.d(TAG, "create");
        this.lastGetBandwidthTime = 0L;
        this.lastBandUrl = "";
    }

    @Override
    public BandWidthEntity getBandwidth(String uuid) {
        this.uuid = uuid;
        WLLog.d(TAG, "start check bandWidth");
        WLLog.d(TAG, " 带宽测试超时时间 = " + WLCGStartService.bandWidthTimeout);
        long current_time = System.currentTimeMillis();
        long gap = current_time - lastGetBandwidthTime;
        mEagleId = "";
        //gap不超过设定间隔时 切换cdn地址进行测试
        changeCdnAddress = false;
        String url = WLCGStartService.bandWidthUrl;
        // Example: with changeUrlInterval 10 the window is 10000 ms. A call 3000 ms after the
        // previous one switches to the backup if the last URL was the primary, and to the primary
        // otherwise. A call after more than 10000 ms reuses the last URL, or the primary when none
        // is recorded.
        if (gap <= 1000 * WLCGStartService.changeUrlInterval) {
            WLLog.d(TAG, "will change bandWidth url");
            url = TextUtils.equals(lastBandUrl, WLCGStartService.bandWidthUrl) ? WLCGStartService.bandWidthBackupUrl : WLCGStartService.bandWidthUrl;
            changeCdnAddress = true;
        } else {
            if (!TextUtils.isEmpty(lastBandUrl)) {
                url = lastBandUrl;
            }
        }
        startBWTime = System.currentTimeMillis();
        BandWidthEntity bandWidthEntity = calculateBandwidth(url, WLCGStartService.bandWidthMaxSize, WLCGStartService.bandWidthNum, WLCGStartService.bandWidthTimeout);
        // Reported before lastBandUrl and lastBandWidth are overwritten, because report2PaasServer
        // sends those previous values next to the new ones.
        if (changeCdnAddress) {
            report2PaasServer(url, bandWidthEntity.getBandWidth());
        }
        WLLog.d(TAG, "bandWidthEntity=" + bandWidthEntity.toString());
        lastBandUrl = url;
        lastBandWidth = bandWidthEntity.getBandWidth();
        lastGetBandwidthTime = current_time;
        return bandWidthEntity;
    }

    private void report2PaasServer(String url, double bandWidth) {
        String msg = lastBandUrl + "-" + lastBandWidth + "  " + url + "-" + bandWidth;
        try {
            JSONObject mJson = new JSONObject();
            mJson.put("cdnUrl", url);
            mJson.put("bandWidth", bandWidth);
            mJson.put("lastCdnUrl", lastBandUrl);
            mJson.put("lastBandWidth", lastBandWidth);
            msg = mJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReportFactory.reportMessage(WLCGStartService.sContext, 6127, msg);
    }

    /**
     * calculateBandwidth 计算带宽
     */
    private BandWidthEntity calculateBandwidth(String bandwidthUrl, int isDisconnect, int num, int useTime) {
//        当前时间戳到毫秒
        long startTime = System.currentTimeMillis();
        // isDisconnect is a size limit in thousands of bytes and useTime is a read-time limit in
        // milliseconds. The loop stops at whichever comes first, or at end of stream.
        Request mRequest = new Request.Builder().url(bandwidthUrl).build();
        Response response = null;
        int errorCode;
        String errorMessage = null;
        Exception e2 = null;
        InputStream inputStream = null;
        double bandWidth = 0d;
        int totalRecvSize = 0;
        long startRecvTime = 0;
        long endRecvTime = 0;
        try {
            response = createDownloadOKhttp().newCall(mRequest).execute();
        } catch (SocketTimeoutException e) {
            errorCode = -1200;
            e.printStackTrace();
            // Only the first consecutive timeout is retried. The flag is set, the timeout is
            // reported, and the method recurses once with the same arguments. A second timeout
            // inside that call falls through to an error message.
            if (!isReDownLoad) {
                isReDownLoad = true;
                WLLog.e(TAG, "测带宽超时执行重试.....");
                JSONObject mJson = new JSONObject();
                try {
                    mJson.put("url", bandwidthUrl);
                    mJson.put("msg", e.getLocalizedMessage());
                    ReportFactory.reportMessage(WLCGStartService.sContext, 6126, mJson.toString());
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }
                return calculateBandwidth(bandwidthUrl, isDisconnect, num, useTime);
            }
            errorMessage = "getBandwidth response is null，SocketTimeoutException：" + WLCGCommonUtils.getStackFromException(e);
        } catch (Exception e) {
            errorCode = -1200;
            e.printStackTrace();
            errorMessage = "getBandwidth response is null：" + WLCGCommonUtils.getStackFromException(e);
        }
        isReDownLoad = false;
        // Error codes: -1200 when no response arrived, the HTTP status when one did, and -1201
        // below when the read failed before usable bytes and time were counted.
        if (response == null) {
            errorCode = -1200;

        } else {
//            请求结果code
            errorCode = response.code();
            // Parsed for every status, so a non-200 response still yields its EagleId.
            parseEagleId(response.headers());
            if (errorCode != 200) {
                errorMessage = "getBandwidth response code=" + errorCode;

            } else {
                WLLog.d(TAG, "start calculateBandwidth");
                startRecvTime = System.currentTimeMillis();
                try {
                    byte[] buffer = new byte[1024];
//                    获取到的输入流
                    inputStream = response.body().byteStream();
                    totalRecvSize = 0;
                    while (true) {
//                        从字节流中逐个读取字节数组
                        int count = inputStream.read(buffer);
                        if (count <= 0) {
                            break;
                        }
                        totalRecvSize += count;
                        //累计收到的字节数达到预设值或累计耗时超过预设值时退出
                        if (totalRecvSize >= 1000 * isDisconnect) {
                            break;
                        }
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - startRecvTime > useTime) {
                            break;
                        }
                    }
                    endRecvTime = System.currentTimeMillis();
                    long timeSpend = endRecvTime - startRecvTime;
                    // Bytes times 8 over 1000 gives kilobits, and kilobits per millisecond equals
                    // megabits per second; the trailing *1000/1000 changes nothing. Example:
                    // 500000 bytes in 400 ms gives 4000 / 400 = 10.00. Rounding mode 5 is
                    // ROUND_HALF_DOWN. A zero-millisecond read gives an infinite or NaN quotient,
                    // which the BigDecimal constructor rejects with an exception that lands in the
                    // catch below.
                    bandWidth = new BigDecimal((((double) totalRecvSize * 8.0d) / 1000.0d) / ((double) timeSpend) * 1000.0d / 1000.0d).setScale(2, 5).doubleValue();
                    errorMessage = "";
                } catch (Exception e3) {
                    e2 = e3;
                    e2.printStackTrace();
                    endRecvTime = System.currentTimeMillis();
                    long timeSpend = endRecvTime - startRecvTime;
                    // When some bytes arrived over a positive interval, a read failure still
                    // produces a result from the partial data, and the 200 status is kept.
                    if (totalRecvSize <= 0 || timeSpend <= 0) {
                        errorMessage = "getBandwidth has exception in read：" + WLCGCommonUtils.getStackFromException(e2);
                        errorCode = -1201;
                    } else {
                        WLLog.e(TAG, "计算带宽时发生异常，根据已经读到的字节数计算带宽...");
                        bandWidth = new BigDecimal((((double) totalRecvSize * 8.0d) / 1000.0d) / ((double) timeSpend) * 1000.0d / 1000.0d).setScale(2, 5).doubleValue();
                        errorMessage = "";
                    }
                } finally {
                    FileUtils.closeIo(inputStream);
                }

            }

        }
        long currentTime = System.currentTimeMillis();
        // Counted from startBWTime, so it spans request and read, unlike the read-only interval
        // used for the bandwidth.
        int timeSpend = (int) (currentTime - startBWTime);
//        获取cdn解析耗时
        long lookTime = mGetBandWidthEventListener.dnsEnd();

        ReportFactory.reportMessage(WLCGStartService.sContext, 6611,
                WLCGStartService.buildReportJson(uuid, "", "" + lookTime, WLCGConfigUtils.getStringFromRes(R.string.obrevo_game_bandwidth_parse_cdn_time)));

        // A negative value, for example from a wall clock that moved backwards, triggers a report
        // of every timestamp. The entity below is still returned with those values.
        if (timeSpend < 0 || bandWidth < 0) {
            WLLog.e(TAG, "calculateBandwidth:带宽或者耗时存在负数.....");

            BandWidthErrorEntity bandWidthErrorEntity = new BandWidthErrorEntity();
            bandWidthErrorEntity.setStartBWTime(startBWTime);
            bandWidthErrorEntity.setStartRecvTime(startRecvTime);
            bandWidthErrorEntity.setEndRecvTime(endRecvTime);
            bandWidthErrorEntity.setCurrentTime(currentTime);
            bandWidthErrorEntity.setTotalRecvSize(totalRecvSize);
            bandWidthErrorEntity.setConsumeTime(timeSpend);
            bandWidthErrorEntity.setBandWidth(bandWidth);
            ReportFactory.reportMessage(WLCGStartService.sContext, 6136, GsonUtils.toJSONString(bandWidthErrorEntity));

        }
        BandWidthEntity bandWidthEntity = new BandWidthEntity();
        bandWidthEntity.setBandWidth(bandWidth);
        bandWidthEntity.setErrorCode(errorCode);
        bandWidthEntity.setMsg(errorMessage);
        bandWidthEntity.setConsumeTime(timeSpend);
        bandWidthEntity.setUrl(bandwidthUrl);
        bandWidthEntity.setIp(getConnectIp());
        bandWidthEntity.setEagleId(getEagleId());
        return bandWidthEntity;
    }

    /**
     * The client is built once and reused with a 500 ms connect timeout and a 2 s read timeout.
     * Because the listener is shared across calls, its connect IP is cleared first so getConnectIp
     * reflects only this request.
     */
    private OkHttpClient createDownloadOKhttp() {
        if (mGetBandWidthEventListener == null) {
            mGetBandWidthEventListener = new GetBandWidthEventListener();
        }
        mGetBandWidthEventListener.clearConnectIp();
        if (mDownloadClient == null) {
            mDownloadClient = new OkHttpClient.Builder()
                    .connectTimeout(500, TimeUnit.MILLISECONDS)
                    .readTimeout(2, TimeUnit.SECONDS)
                    .followSslRedirects(false)
                    .eventListener(mGetBandWidthEventListener)
                    .build();
        }
        return mDownloadClient;
    }

    public String getConnectIp() {
        if (mGetBandWidthEventListener == null) {
            // Placeholder returned before any request, since the listener is created lazily.
            return "NULL_ConnectIP_";
        }
        return mGetBandWidthEventListener.getConnectIp();
    }

    private void parseEagleId(Headers responseHeaders) {
        if (responseHeaders == null) {
            return;
        }
        Set<String> names = responseHeaders.names();
        if (names == null) {
            return;
        }
        Iterator<String> it = names.iterator();
        String key = "EagleId";
        while (it.hasNext()) {
            String name = it.next();
            String value = responseHeaders.get(name);
            WLLog.debug_d(TAG, "parseEagleId: name=" + name + " " + value);
            // The match is case-sensitive, so only a header spelled exactly EagleId is taken, and
            // the first match ends the scan.
            if (TextUtils.equals(name, key)) {
                mEagleId = responseHeaders.get(name);
                return;
            }
        }
    }

    public String getEagleId() {
        return mEagleId == null ? "" : mEagleId;
    }


}
