/*
 * Adds each entry of InnerConfig.headers to every outgoing request when InnerConfig.headerMode is
 * 1, and passes requests through unchanged in any other mode.
 */
package com.xiaomi.httpdns.net;

import androidx.annotation.NonNull;

import com.xiaomi.httpdns.data.InnerConfig;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MiHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request;
        if (InnerConfig.headerMode == 1) {
            Request.Builder builder = chain.request().newBuilder();
            HashMap<String, String> headers = InnerConfig.headers;
            if (!headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    try {
                        // Values are URL-encoded as UTF-8 so that non-ASCII text becomes
                        // characters OkHttp accepts, for example a space becomes "+". addHeader
                        // appends, so same-named headers already present remain. A header that
                        // OkHttp rejects is skipped and the rest are still added.
                        builder.addHeader(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
            request = builder.build();
        } else {
            request = chain.request();
        }
        return chain.proceed(request);
    }
}
