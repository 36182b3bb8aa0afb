/*
 * Builds an OkHttp client from the base builder with short limits: 1 second for connect and DNS
 * lookup, and 2 seconds for read and write. Retry on connection failure is turned off, and address
 * resolution events go to a ParseIpEventListener.
 */
package unnamed;

import com.eldanex.http.TimeOutDns;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.utils.WLCGTAGUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class DefaultRequestHttpClient extends BaseHttpClient {
    public DefaultRequestHttpClient() {
        WLCGTAGUtils.INSTANCE.buildHttpLogTAG("getIsp");
    }

    /**
     * 创建 OkHttpClient
     */
    @Override
    public final OkHttpClient createOkHttpClient() {
        // With retries off, a connect that misses the 1-second limit fails at once instead of
        // trying another route.
        return createOkHttpBuilder("DefaultRequest")
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .eventListener(new ParseIpEventListener())
                .dns(new TimeOutDns(1L, TimeUnit.SECONDS))
                .build();
    }
}
