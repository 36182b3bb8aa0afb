/*
 * OkHttp interceptor that wraps request bodies in a ProgressRequestBody and response bodies in a
 * SpeedLimitResponseBody, and stores the wrappers by URL in concurrent maps. Calling a setter
 * changes the limit used for new calls and also pushes it to every wrapper already stored. The
 * constructor sets both limits to Long.MAX_VALUE, so wrapping is on by default.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkProgressInterceptor implements Interceptor {
    /**
     * Keyed by the request URL string, so a later call to the same URL replaces the earlier
     * wrapper.
     */
    public final ConcurrentHashMap downloadTrackers = new ConcurrentHashMap();

    public final ConcurrentHashMap uploadTrackers = new ConcurrentHashMap();

    /**
     * A value of zero or below stops wrapping of response bodies for later calls.
     */
    public long downloadInterval = -1;

    public long uploadInterval = -1;

    public NetworkProgressInterceptor() {
        setDownloadInterval(Long.MAX_VALUE);
        resetUploadProgress();
    }

    public final void resetUploadProgress() {
        uploadInterval = Long.MAX_VALUE;
        for (Map.Entry entry : (Set<Map.Entry>) uploadTrackers.entrySet()) {
            ((ProgressRequestBody) entry.getValue()).setLimit(Long.MAX_VALUE);
        }
    }

    public final void setDownloadInterval(long interval) {
        downloadInterval = interval;
        for (Map.Entry entry : (Set<Map.Entry>) downloadTrackers.entrySet()) {
            ((SpeedLimitResponseBody) entry.getValue()).setSpeedLimit(interval);
        }
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RequestBody requestBody;
        final Request request = chain.request();
        String url = request.url().toString();
        requestBody = request.body();
        Request requestReal = request;
        RequestBody requestBody1 = requestBody;
        // Requests without a body pass through unchanged; with a body the request is rebuilt even
        // when upload wrapping is off, and then it carries the original body.
        if (requestBody != null) {
            // wrap and track the request body
            if (uploadInterval > 0) {
                requestBody1 = new ProgressRequestBody(uploadInterval, requestBody);
                uploadTrackers.put(url, requestBody1);
            }
            requestReal = request.newBuilder().method(request.method(), requestBody1).build();
        }
        final Response response = chain.proceed(requestReal);
        final ResponseBody responseBody = response.body();
        ResponseBody responseBodyReal = responseBody;
        // wrap and track the response body
        if (downloadInterval > 0) {
            responseBodyReal = new SpeedLimitResponseBody(downloadInterval, responseBody);
            downloadTrackers.put(url, responseBodyReal);
        }
        Response response2 = response.newBuilder().body(responseBodyReal).build();
        return response2;
    }
}
