/*
 * Throttles OkHttp traffic by wrapping a request body in SpeedLimitRequestBody when upSpeed is
 * positive, and the response body in SpeedLimitResponseBody when downSpeed is positive. Each
 * wrapper is stored under its request URL, so setUpSpeed and setDownSpeed later push a new limit
 * to every wrapper still held in the maps, including bodies already in transfer. A second request
 * to the same URL replaces the earlier map entry, after which the older wrapper no longer receives
 * limit changes.
 */
package com.obrevo.file_downloader.base;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.SpeedLimitRequestBody;
import unnamed.SpeedLimitResponseBody;

/**
 * The simulated speed limiter interceptor can separately limit the upload and download speeds
 */
public class SimulatedSpeedLimitInterceptor implements Interceptor {
    /**
     * Keyed by the full URL string. ConcurrentHashMap lets intercept and the setters run on
     * different threads without iteration throwing ConcurrentModificationException.
     */
    public ConcurrentHashMap<String, SpeedLimitResponseBody> limitResponseBodyHashMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, SpeedLimitRequestBody> limitRequestBodyHashMap = new ConcurrentHashMap<>();
    public long downSpeed;
    public long upSpeed;

    /**
     * Analog speed limiter interceptor
     *
     * @param downSpeed download speed
     * @param upSpeed   upload speed
     */
    public SimulatedSpeedLimitInterceptor(long downSpeed, long upSpeed) {
        this.downSpeed = downSpeed;
        this.upSpeed = upSpeed;
        // limits start out as given
        setDownSpeed(downSpeed);
        setUpSpeed(upSpeed);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        RequestBody originRequestBody = request.body();

        if (originRequestBody != null) {
            if (upSpeed > 0) {
                SpeedLimitRequestBody limitRequestBody = new SpeedLimitRequestBody(upSpeed, originRequestBody);
                limitRequestBodyHashMap.put(url, limitRequestBody);
                originRequestBody = limitRequestBody;
            }
            // Rebuilt even when upSpeed is not positive; in that case the same method and the
            // original body are kept.
            request = request.newBuilder()
                    .method(request.method(), originRequestBody)
                    .build();
        }

        Response originResponse = chain.proceed(request);
        ResponseBody originResponseBody = originResponse.body();

        if (downSpeed > 0) {
            SpeedLimitResponseBody limitResponseBody = new SpeedLimitResponseBody(downSpeed, originResponseBody);
            limitResponseBodyHashMap.put(url, limitResponseBody);
            originResponseBody = limitResponseBody;
        }

        Response netWorkOrCache = originResponse.newBuilder()
                .body(originResponseBody)
                .build();

        return netWorkOrCache;
    }

    /**
     * set download speed
     *
     * @param downSpeed download speed
     */
    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
        for (Map.Entry<String, SpeedLimitResponseBody> entry : limitResponseBodyHashMap.entrySet()) {
            entry.getValue().setSpeedLimit(downSpeed);
        }
    }

    /**
     * set upload speed
     *
     * @param upSpeed upload speed
     */
    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
        for (Map.Entry<String, SpeedLimitRequestBody> entry : limitRequestBodyHashMap.entrySet()) {
            entry.getValue().setSpeedByte(upSpeed);
        }
    }
}
