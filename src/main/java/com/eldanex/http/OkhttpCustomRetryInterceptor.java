package com.eldanex.http;

import com.obrevo.utils.log.WLLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpCustomRetryInterceptor implements Interceptor {

    public int maxRetry;//最大重试次数
    /**
     * retryNum belongs to the interceptor, not to a request. Each call through intercept counts its
     * own retries in a local counter, so the retry budget applies per request.
     */
    public int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

    public OkhttpCustomRetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        Response response = chain.proceed(request);
        // Only responses that are not 2xx are retried. An IOException from proceed propagates with
        // no retry.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            //这里可以自己定义重试规则
            response.close();
            retryNum++;
            WLLog.d("WLCG-Http", "intercept: retryNum = " + retryNum + " url = " + request.url());
            response = chain.proceed(request);
        }
        return response;
    }
}
