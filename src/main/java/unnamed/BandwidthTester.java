/*
 * Measures download bandwidth by fetching a configured URL with OkHttp and timing how fast the
 * response body is read. checkBandwidth picks the URL, records sessionId and startTime, then calls
 * measureBandwidth. That method fills a BandWidthEntity with the rate, an error code, a message,
 * the elapsed time, the listener's connect IP and any EagleId header. getClient creates the
 * OkHttpClient and ParseIpEventListener once and reuses them. startTime, retried, eagleId and
 * sessionId are instance fields that each measurement writes and reads.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.measurenetwork.entity.BandWidthEntity;
import com.obrevo.entities.BandWidthErrorEntity;
import com.obrevo.measurenetwork.entity.MeasureBandwidthConfigEntity;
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

public final class BandwidthTester implements BandwidthProtocol {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("BandWidth");

    /**
     * Set by checkBandwidth just before measuring. consumeTime counts from here, so it includes
     * connect and any retry time, not only the body read.
     */
    public long startTime;

    public ParseIpEventListener eventListener;

    public OkHttpClient client;

    /**
     * Allows one retry after a socket timeout. It is set before the recursive call and cleared
     * once a pass gets past the request, so a second timeout in the retry does not recurse again.
     */
    public boolean retried = false;

    public String eagleId = "";

    public String sessionId;

    {
        WLLog.d(TAG, "create");
    }

    /**
     * Reading stops once recvSecond * 1000 bytes have arrived or more than socketTimeout ms have
     * passed since reading began. Bandwidth stays 0 when there is no 200 response.
     */
    public BandWidthEntity measureBandwidth(int recvSecond, int socketTimeout, String url) {
        Request req = new Request.Builder().url(url).build();
        int code = 0;
        String msg = null;
        long startRecvTime = 0;
        long endRecvTime = 0;
        long currentTime = 0;
        int totalRecvSize = 0;
        int consumeTime = 0;
        double bandWidth = 0;
        Response resp = null;
        try {
            // A SocketTimeoutException gets one recursive retry with the same arguments. Any other
            // exception leaves resp null, so code becomes -1200 below and msg holds the stack
            // trace.
            resp = getClient().newCall(req).execute();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (!retried) {
                retried = true;
                WLLog.e(TAG, "测带宽超时执行重试.....");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", url);
                    jsonObject.put("msg", e.getLocalizedMessage());
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }
                SharedStateHolder.sharedState.reportDot(6126, jsonObject.toString());
                return measureBandwidth(recvSecond, socketTimeout, url);
            }
            msg = "getBandwidth response is null，SocketTimeoutException："+ WLCGCommonUtils.getStackFromException(e);
        } catch (Exception e) {
            e.printStackTrace();
            msg = "getBandwidth response is null："+ WLCGCommonUtils.getStackFromException(e);
        }
        // Cleared here so the next measurement can retry again. This also runs when the retried
        // call returns to this one.
        retried = false;
        if (resp == null) {
            code = -1200;
        } else {
            code = resp.code();
            Headers headers = resp.headers();
            if (headers != null && headers.names() != null) {
                for (String name : headers.names()) {
                    String value = headers.get(name);
                    WLLog.debug_d(TAG, "parseEagleId: name="+name + " "+value);
                    // Only the first header named exactly EagleId is kept, and TextUtils.equals
                    // compares case-sensitively.
                    if (TextUtils.equals(name, "EagleId")) {
                        eagleId = headers.get(name);
                        break;
                    }
                }
            }

            if (code == 200) {
                WLLog.d(TAG, "start calculateBandwidth");
                startRecvTime = System.currentTimeMillis();
                InputStream is = null;
                try {
                    byte[] buf = new byte[1024];
                    int bytesRead;
                    is = resp.body() != null ? resp.body().byteStream() : null;
                    if (is != null) {
                        // Reads in 1024-byte chunks. The size cap is checked before elapsed time,
                        // and time is checked only after each read returns.
                        while ((bytesRead = is.read(buf)) > 0) {
                            totalRecvSize += bytesRead;
                            if (totalRecvSize >= recvSecond * 1000) {
                                break;
                            }
                            long ct = System.currentTimeMillis();
                            if (ct - startRecvTime > socketTimeout) break;
                        }
                        endRecvTime = System.currentTimeMillis();
                        // Kilobits per millisecond equals megabits per second. For example, 500000
                        // bytes in 2000 ms gives 4000 kbit / 2000 ms = 2.00, rounded to two
                        // decimals with HALF_DOWN.
                        double bits = (double) totalRecvSize * 8 / 1000;
                        BigDecimal b = new BigDecimal(bits / (endRecvTime - startRecvTime) * 1000 / 1000);
                        bandWidth = b.setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                        msg = "";
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    endRecvTime = System.currentTimeMillis();
                    long consumeTm = endRecvTime - startRecvTime;
                    // After a read failure, a partial rate is still reported if some bytes arrived
                    // over a non-zero interval. Otherwise code becomes -1201 and the rate stays 0.
                    if (totalRecvSize > 0 && consumeTm > 0) {
                        WLLog.e(TAG, "计算带宽时发生异常，根据已经读到的字节数计算带宽...");
                        double bits = (double) totalRecvSize * 8 / 1000;
                        BigDecimal b = new BigDecimal(bits / consumeTm * 1000 / 1000);
                        bandWidth = b.setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                        msg = "";
                    } else {
                        code = -1201;
                        msg = "getBandwidth has exception in read："+ WLCGCommonUtils.getStackFromException(ex);
                    }

                } finally {
                    FileUtils.closeIo(is);
                }

            } else {
                // A non-200 status keeps the HTTP code as the error code, with bandwidth 0.
                msg = "getBandwidth response code="+code;
            }
        }

        currentTime = System.currentTimeMillis();
        consumeTime = (int) (currentTime - startTime);

        // When the GetNodeByTenantProtocol service is registered, it is cast to
        // SpeedTestMarkReporter and given two JSON marks. One holds the listener's dnsEnd value
        // for this URL, the other the total consumeTime.
        GetNodeByTenantProtocol protocol = WLCGProtocolService.getService(GetNodeByTenantProtocol.class);
        if (protocol != null) {
            JSONObject bandwidthDnsTime = WLCGConfigUtils.genJOSNObj(sessionId, "GetBandWidthImpl:" + url, null, String.valueOf(eventListener.dnsEnd(url)), WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_bandwidth_parse_cdn_time), null);
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "bandwidthDnsTime:" + bandwidthDnsTime);
            ((SpeedTestMarkReporter) protocol).bandwidthDnsJson = bandwidthDnsTime;

            JSONObject bandwidthCostTime = WLCGConfigUtils.genJOSNObj(sessionId, "GetBandWidthImpl:" + url, null, String.valueOf(consumeTime), WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_bandwidth_time), null);
            WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "bandwidthTime:" + bandwidthCostTime);
            ((SpeedTestMarkReporter) protocol).bandwidthJson = bandwidthCostTime;
        }

        // currentTimeMillis is wall-clock time and can move backwards, which could give a negative
        // value. In that case all raw timings are reported for inspection, and the entity is still
        // returned with those values.
        if (consumeTime < 0 || bandWidth < 0) {
            WLLog.e(TAG, "calculateBandwidth:带宽或者耗时存在负数.....");
            BandWidthErrorEntity bandWidthErrorEntity = new BandWidthErrorEntity();
            bandWidthErrorEntity.setStartBWTime(startTime);
            bandWidthErrorEntity.setStartRecvTime(startRecvTime);
            bandWidthErrorEntity.setEndRecvTime(endRecvTime);
            bandWidthErrorEntity.setCurrentTime(currentTime);
            bandWidthErrorEntity.setTotalRecvSize(totalRecvSize);
            bandWidthErrorEntity.setConsumeTime(consumeTime);
            bandWidthErrorEntity.setBandWidth(bandWidth);
            SharedStateHolder.sharedState.reportDot(6136, GsonUtils.toJSONString(bandWidthErrorEntity));
        }

        BandWidthEntity instance = new BandWidthEntity();
        instance.setBandWidth(bandWidth);
        instance.setErrorCode(code);
        instance.setMsg(msg);
        instance.setConsumeTime(consumeTime);
        instance.setUrl(url);
        instance.setIp(eventListener.getConnectIP(url));
        instance.setEagleId(eagleId);
        return instance;
    }

    @Override
    public BandWidthEntity checkBandwidth(String sessionId) {
        this.sessionId = sessionId;
        WLLog.d(TAG, "start check bandWidth");
        // Cleared so an EagleId from an earlier run is not reported when the new response lacks
        // the header.
        eagleId = "";
        // With a non-empty backup URL, the first element returned by randomUrl over both URLs is
        // used. Otherwise the primary URL is always used.
        MeasureBandwidthConfigEntity value = SharedStateHolder.sharedState.bandwidthConfig;
        String bandwidthUrl = TextUtils.isEmpty(value.getBandwidthUrlBackup()) ? value.getBandwidthUrl()
                : (String) WLCGConfigUtils.randomUrl(new String[]{value.getBandwidthUrl(), value.getBandwidthUrlBackup()}).get(0);
        WLLog.d(TAG, "getBandwidth:" + bandwidthUrl);
        startTime = System.currentTimeMillis();
        BandWidthEntity bandWidthEntity = measureBandwidth(value.getBandwidthMaxByteData(), value.getBandwidthReadTimeoutMS(), bandwidthUrl);
        WLLog.d(TAG, "bandWidthEntity=" + bandWidthEntity.toString());
        return bandWidthEntity;
    }

    /**
     * Connect timeout is 500 ms, read timeout is 2 s, and SSL redirects are not followed.
     * eventListener observes every call and later supplies dnsEnd and the connect IP.
     */
    public OkHttpClient getClient() {
        if (eventListener == null) {
            eventListener = new ParseIpEventListener();
        }
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(com.cloud.common.net.base.ServerAddressSetting.INSTANCE)
                    .connectTimeout(500, TimeUnit.MILLISECONDS)
                    .readTimeout(2, TimeUnit.SECONDS)
                    .followSslRedirects(false)
                    .eventListener(eventListener)
                    .build();
        }
        return client;
    }

}
