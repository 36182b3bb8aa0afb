package unnamed;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * Settings of a customised SDK HTTP client; times in milliseconds.
 */
public class HttpRequestParams {
    public long connectTimeout = 10_000;
    public long readTimeout = 10_000;
    public long writeTimeout = 10_000;
    public boolean retryOnConnectionFailure = true;
    public String tag = "";
    public Dns dns;
    public Interceptor customInterceptor;
    public EventListener listener;

    @Override
    public String toString() {
        return "HttpRequestParams{connectTimeout=" + connectTimeout + ", readTimeout=" + readTimeout
                + ", writeTimeout=" + writeTimeout + ", retryOnConnectionFailure=" + retryOnConnectionFailure
                + ", tag='" + tag + "'}";
    }
}
