/*
 * Measures download bandwidth by fetching a configured URL with a shared OkHttp client. It counts
 * the bytes received until the stream ends, a byte cap is reached or a time limit passes, then
 * turns bytes over elapsed milliseconds into a rounded rate. getBandwidth picks the address, using
 * the time since its last call and the last address to alternate between a main and a backup URL.
 * It then delegates to calculateBandwidth and records the address, rate and start time for the
 * next call. calculateBandwidth retries a timeout in the request phase once, captures the EagleId
 * header, and reports DNS time, total time and anomalies through TestSpeedMarkProtocol and
 * dotInfo. Because the instance keeps these fields, each result depends on earlier calls.
 */
package com.obrevo.measurenetwork.protocol.impl;

import android.text.TextUtils;

import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.measurenetwork.MeasureNetworkFactory;
import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.entities.BandWidthErrorEntity;
import com.obrevo.measurenetwork.entity.MeasureBandwidthConfigEntity;
import com.obrevo.measurenetwork.protocol.GetBandwidthProtocol;
import com.obrevo.measurenetwork.protocol.TestSpeedMarkProtocol;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBandWidthImpl implements GetBandwidthProtocol {
    private final static String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("BandWidth");
    //最近请求带宽数据的时间戳
    private long lastGetBandwidthTime = 0;
    //最近请求带宽数据的地址，辅助判断，若小于一定的时间，就需要切换测带宽的地址
    private String lastBandUrl = "";
    //最近计算的带宽数据（辅助判断，用于上报）
    private double lastBandWidth = 0;
    //log 数据辅助
    private String uuid;
    //请求带宽开始的时间，辅助判断
    private long startBWTime;
    /**
     * Created lazily by createDownloadOKhttp and attached to the client as its event listener;
     * calculateBandwidth later asks it for the DNS time and connected IP of a URL.
     */
    private ParseIpEventListener mParseIpEventListener;
    /**
     * Built once in createDownloadOKhttp and reused for every later measurement.
     */
    private OkHttpClient mDownloadClient;
    /**
     * Reset at the start of each getBandwidth call; the result is reported to report2PaasServer
     * only when it is true.
     */
    private boolean changeCdnAddress = false;
    /**
     * Limits the timeout retry so calculateBandwidth recurses at most once per measurement; it is
     * cleared by whichever attempt does not retry.
     */
    private boolean isReDownLoad = false;//是否重试，主要重试超时情况
    /**
     * Cleared at the start of each getBandwidth call, so a response without the header leaves it
     * empty instead of keeping the previous value.
     */
    private String mEagleId = "";

    public GetBandWidthImpl() {
        WLLog.d(TAG,"create");
        lastGetBandwidthTime = 0;
        lastBandUrl = "";
    }

    /**
     * 测一次带宽数值，若出现异常，会在结果中返回错误码
     *
     * @param uuid 测速的标识
     * @return 测速结果
     */
    @Override
    public BandWidthEntity getBandwidth(String uuid) {
        this.uuid = uuid;
        WLLog.d(TAG, "start check bandWidth");
        long now = System.currentTimeMillis();
        //从上次请求带宽到现在的时间差
        long timeInterval = now - lastGetBandwidthTime;
        mEagleId = "";
        changeCdnAddress = false;
        MeasureBandwidthConfigEntity measureBandwidthConfigEntity = MeasureNetworkFactory.getInstance().getMeasureBandwidthConfigEntity();
        // 如果时间差比较小，需要切换地址测速当前的带宽
        String bandWidthUrl = measureBandwidthConfigEntity.getBandwidthUrl();
        // A call within the configured interval of the previous one switches address when a backup
        // address is configured. On the first
        // call lastGetBandwidthTime is 0, so the interval is the whole epoch time and the main
        // address is normally used.
        if (timeInterval <= measureBandwidthConfigEntity.getBandwidthIntervalMS() && !TextUtils.isEmpty(measureBandwidthConfigEntity.getBandwidthUrlBackup())) {
            // For example, with an interval of 5000 ms, a call 2000 ms after one that used the
            // main URL measures the backup URL, and a call 1000 ms after that goes back to the
            // main URL.
            WLLog.d(TAG, "will change bandWidth url");
            // 上次用的是主地址就选择备份的地址，否则选择主地址
            bandWidthUrl = TextUtils.equals(lastBandUrl, measureBandwidthConfigEntity.getBandwidthUrl()) ? measureBandwidthConfigEntity.getBandwidthUrlBackup() : measureBandwidthConfigEntity.getBandwidthUrl();
            changeCdnAddress = true;
        } else if (!TextUtils.isEmpty(lastBandUrl)) {
            //不是很近的一次带宽测速
            bandWidthUrl = lastBandUrl;
        }
        // Recorded before the request, so consumeTime in calculateBandwidth covers DNS,
        // connecting, any timeout retry and the body read.
        startBWTime = System.currentTimeMillis();
        BandWidthEntity bandWidthEntity = calculateBandwidth(bandWidthUrl, measureBandwidthConfigEntity.getBandwidthMaxByteData(), measureBandwidthConfigEntity.getBandwidthReadTimeoutMS());
        // Runs before the last-address fields are updated, so the report still sees the previous
        // address and rate.
        if (changeCdnAddress) {
            //上报切换地址后的带宽
            report2PaasServer(bandWidthUrl, bandWidthEntity.getBandWidth());
        }
        WLLog.d(TAG, "bandWidthEntity=" + bandWidthEntity.toString());
        // Keeping the last address also means later, non-rapid calls stay on whichever address was
        // used last, including a switched one.
        lastBandUrl = bandWidthUrl;
        lastBandWidth = bandWidthEntity.getBandWidth();
        // Stores the call's start time, not its end, so the next interval is measured from when
        // this measurement began.
        lastGetBandwidthTime = now;
        return bandWidthEntity;
    }

    /**
     * 测速，直接测速就好
     * @param bandWidthUrl 测试带宽的地址
     * @param maxByteData 测量的最大数据量（千字节）
     * @param readTimeoutMS 最大的读取时间
     * @return 测速结果
     */
    private BandWidthEntity calculateBandwidth(String bandWidthUrl, int maxByteData, int readTimeoutMS) {
        Response response = null;
        InputStream is = null;
        BandWidthEntity bandWidthEntity;
        double bandWidth = 0;
        String errMsg = "";
        int errCode;
        long startRecvTime = 0;
        long endRecvTime = 0;
        int total = 0;
        int consumeTime = 0;

        Request bandWidthRequest = new Request.Builder()
                .url(bandWidthUrl)
                .build();
        // A timeout caught here comes from connecting or waiting for the response, bounded by the
        // client's 500 ms connect and 2 s read timeouts.
        try {
            //发送同步请求
            response = createDownloadOKhttp().newCall(bandWidthRequest).execute();

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // The flag is set before recursing, so a second timeout in the nested call falls
            // through to the error message, and the nested result is returned as is.
            if (!isReDownLoad) {
                //执行重试 执行返回
                isReDownLoad = true;
                WLLog.e(TAG, "测带宽超时执行重试.....");
                //根据异常数据上报
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", bandWidthUrl);
                    jsonObject.put("msg", e.getLocalizedMessage());
                } catch (JSONException jsonException) {
                    // A JSON failure while building the report is rethrown unchecked and ends the
                    // measurement.
                    throw new RuntimeException(jsonException);
                }
                MeasureNetworkFactory.getInstance().dotInfo(6126, jsonObject.toString());
                // Retries the same URL; startBWTime is not reset, so the reported total time
                // includes the failed attempt.
                return calculateBandwidth(bandWidthUrl, maxByteData, readTimeoutMS);
            }
            errMsg = "getBandwidth response is null，SocketTimeoutException：" + WLCGCommonUtils.getStackFromException(e);
        } catch (Exception e) {
            e.printStackTrace();
            errMsg = "getBandwidth response is null：" + WLCGCommonUtils.getStackFromException(e);
        }
        // Reached by every attempt that does not retry, including the nested one, so the next
        // measurement may retry again.
        isReDownLoad = false;
        if (response == null) {
            // -1200 marks a request that produced no response; the message set in the catch holds
            // the reason.
            errCode = -1200;
        } else {
            // Any HTTP status becomes the error code; only 200 leads to reading the body, so other
            // statuses return bandwidth 0.
            errCode = response.code();
            parseEagleId(response.headers());
            if (errCode != 200) {
                errMsg = "getBandwidth response code=" + errCode;
            } else {
                WLLog.d(TAG, "start calculateBandwidth");

                // Receive timing starts after the response headers arrive, so the rate excludes
                // DNS, connecting and waiting for the first byte.
                startRecvTime = System.currentTimeMillis();
                try {

                    byte[] buf = new byte[1024];
                    int len;
                    if (response.body() != null) {
                        //获取结果集的响应数据包
                        is = response.body().byteStream();
                    }
                    if (is != null) {
                        // 读到数据结束、达到最大数据量或超过读取时间为止
                        do {
                            len = is.read(buf);
                            if (len <= 0) {
                                break;
                            }
                            total += len;
                        } while (total < maxByteData * 1000 && (System.currentTimeMillis() - startRecvTime) <= readTimeoutMS);
                        endRecvTime = System.currentTimeMillis();
                        // Bytes times 8 over 1000 gives kilobits, and dividing by milliseconds
                        // gives kilobits per millisecond, which equals megabits per second; the
                        // trailing * 1000 / 1000 cancels out. For example, 500,000 bytes in 400 ms
                        // gives 4000 / 400 = 10.0.
                        bandWidth = (total * 8.0 / 1000) / (endRecvTime - startRecvTime) * 1000 / 1000;
                        // Rounded to two decimal places, with ties toward zero, starting from the
                        // exact binary value of the double.
                        bandWidth = new BigDecimal(bandWidth).setScale(2, RoundingMode.HALF_DOWN).doubleValue();

                    } else {
                        // With no body stream, the result keeps error code 200, a null message and
                        // bandwidth 0.
                        errMsg = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    endRecvTime = System.currentTimeMillis();
                    /**
                     * 说明在读的时候出现异常了，但是我们也不能直接抛出去，要用读到的字节数和已经耗得时间来做平均得出带宽，这样相对准确
                     */
                    if (total > 0 && (endRecvTime - startRecvTime) > 0) {
                        WLLog.e(TAG, "计算带宽时发生异常，根据已经读到的字节数计算带宽...");
                        bandWidth = (total * 8.0 / 1000) / (endRecvTime - startRecvTime) * 1000 / 1000;
                        bandWidth = new BigDecimal(bandWidth).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                    } else {
                        errMsg = "getBandwidth has exception in read：" + WLCGCommonUtils.getStackFromException(e);
                        // -1201 marks a read failure with no bytes or no elapsed time to average
                        // over, and it replaces the HTTP status.
                        errCode = -1201;
                        bandWidth = 0;
                    }

                } finally {
                    // The stream is closed on every outcome of the read, including exceptions.
                    FileUtils.closeIo(is);
                }
            }
        }

        long endBwTime = System.currentTimeMillis();
        //总耗时，是从开始测量的时刻到此刻的耗时
        consumeTime = (int) (endBwTime - startBWTime);

        // Timing reports go out only when a TestSpeedMarkProtocol service is registered; the DNS
        // time comes from the event listener, looked up by URL.
        TestSpeedMarkProtocol testSpeedMarkProtocol = WLCGProtocolService.getService(TestSpeedMarkProtocol.class);
        if(testSpeedMarkProtocol != null) {
            testSpeedMarkProtocol.bandwidthDnsTime(WLCGConfigUtils.genJOSNObj(this.uuid, "GetBandWidthImpl:" + bandWidthUrl, null, String.valueOf(mParseIpEventListener.getParseDnsTime(bandWidthUrl)), WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_bandwidth_parse_cdn_time), null));
            testSpeedMarkProtocol.bandwidthTime(WLCGConfigUtils.genJOSNObj(this.uuid, "GetBandWidthImpl:" + bandWidthUrl, null, String.valueOf(consumeTime), WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_bandwidth_time), null));
        }

        // currentTimeMillis is wall-clock time, so a backward clock change between timestamps can
        // make these negative. The raw timestamps and byte count are then reported, and the result
        // is still returned unchanged.
        if (consumeTime < 0 || bandWidth < 0) {
            WLLog.e(TAG, "calculateBandwidth:带宽或者耗时存在负数.....");
            //异常数据上报
            BandWidthErrorEntity bandWidthErrorEntity = new BandWidthErrorEntity();
            bandWidthErrorEntity.setStartBWTime(startBWTime);
            bandWidthErrorEntity.setStartRecvTime(startRecvTime);
            bandWidthErrorEntity.setEndRecvTime(endRecvTime);
            bandWidthErrorEntity.setCurrentTime(endBwTime);
            bandWidthErrorEntity.setTotalRecvSize(total);
            bandWidthErrorEntity.setConsumeTime(consumeTime);
            bandWidthErrorEntity.setBandWidth(bandWidth);
            MeasureNetworkFactory.getInstance().dotInfo(6136, GsonUtils.toJSONString(bandWidthErrorEntity));
        }

        // A result is built for every outcome; callers tell success from failure by the error
        // code, which is 200 after a read, and by the message.
        bandWidthEntity = new BandWidthEntity();
        bandWidthEntity.setBandWidth(bandWidth);
        bandWidthEntity.setErrorCode(errCode);
        bandWidthEntity.setMsg(errMsg);
        bandWidthEntity.setConsumeTime(consumeTime);
        bandWidthEntity.setUrl(bandWidthUrl);
        bandWidthEntity.setIp(mParseIpEventListener.getConnectIP(bandWidthUrl));
        bandWidthEntity.setEagleId(mEagleId);
        return bandWidthEntity;
    }

    /**
     * The listener is created before the client, so it is already set whenever calculateBandwidth
     * queries it. Redirects that switch between HTTP and HTTPS are not followed.
     */
    private OkHttpClient createDownloadOKhttp() {
        if (null == mParseIpEventListener) {
            mParseIpEventListener = new ParseIpEventListener();
        }
        if (null == mDownloadClient) {
            mDownloadClient = new OkHttpClient.Builder()
                    .connectTimeout(500, TimeUnit.MILLISECONDS)
                    .readTimeout(2, TimeUnit.SECONDS)
                    .followSslRedirects(false)
                    .eventListener(mParseIpEventListener)
                    .build();
        }
        return mDownloadClient;
    }

    /**
     * 解析EagleId 先遍历
     *
     * @param headers 头部数据
     */
    private void parseEagleId(Headers headers) {
        // Returns early and leaves mEagleId as it was, which is empty after the reset in
        // getBandwidth.
        if (headers == null || headers.names() == null) {
            return;
        }
        for (String name : headers.names()) {
            String value = headers.get(name);
            WLLog.debug_d(TAG, "parseEagleId: name=" + name + " " + value);
            // The name match is exact and case-sensitive, and the first match ends the scan.
            if (TextUtils.equals(name, "EagleId")) {
                mEagleId = headers.get(name);
                break;
            }
        }
    }

    /**
     * 上报切换后的地址和带宽，以及上一次的地址和带宽
     */
    private void report2PaasServer(String cdnUrl, double bandWidth) {
        // A JSON failure is only logged, and whatever entries were already added are still
        // reported.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cdnUrl", cdnUrl);
            jsonObject.put("bandWidth", bandWidth);
            jsonObject.put("lastCdnUrl", lastBandUrl);
            jsonObject.put("lastBandWidth", lastBandWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MeasureNetworkFactory.getInstance().dotInfo(6127, jsonObject.toString());
    }

}
