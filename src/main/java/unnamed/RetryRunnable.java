package unnamed;

import com.obrevo.http.HttpRequestFactory;

/**
 * Repeats the crash config request with the same URL and callback.
 */
public final class RetryRunnable implements Runnable {
    public final ConfigRequestCallback callback;

    public RetryRunnable(ConfigRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(callback.fetcher.configUrl, callback);
    }
}
