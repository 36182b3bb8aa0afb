/*
 * Wraps every request body and every response body whatever the speed values, keeping only the
 * most recent wrapper of each kind in a field. The setters therefore reach just the last
 * intercepted exchange, while earlier exchanges keep the limit they started with.
 */
package com.obrevo.file_downloader.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.SpeedLimitRequestBody;
import unnamed.SpeedLimitResponseBody;

public class SimulatedSpeedLimitInterceptor2 implements Interceptor {

    public long downSpeed;
    public long upSpeed;

    public SpeedLimitRequestBody mSpeedLimitRequestBody;
    public SpeedLimitResponseBody mSpeedLimitResponseBody;

    /**
     * Unlike SimulatedSpeedLimitInterceptor, the constructor only stores the limits; no wrapper
     * exists until the first intercept.
     */
    public SimulatedSpeedLimitInterceptor2(long downSpeed, long upSpeed) {
        this.downSpeed = downSpeed;
        this.upSpeed = upSpeed;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        if (requestBody != null) {
            mSpeedLimitRequestBody = new SpeedLimitRequestBody(upSpeed, requestBody);
            request = request.newBuilder()
                    .method(request.method(),mSpeedLimitRequestBody)
                    .build();
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        mSpeedLimitResponseBody = new SpeedLimitResponseBody(downSpeed, responseBody);
        return response.newBuilder().body(mSpeedLimitResponseBody).build();
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
        // Null until the first intercept, so a call before any request only updates the field used
        // for the next wrapper.
        if (null != mSpeedLimitResponseBody) {
            mSpeedLimitResponseBody.setSpeedLimit(downSpeed);
        }
    }

    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
        if (null != mSpeedLimitRequestBody) {
            mSpeedLimitRequestBody.setSpeedByte(upSpeed);
        }
    }
}
