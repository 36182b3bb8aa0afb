/*
 * Builds an OkHttp client from the base builder tagged "LongHttpRequest", with connect, read and
 * write timeouts each set to 20 seconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class LongTimeoutHttpRequest extends BaseHttpClient {

    @Override
    public final OkHttpClient createOkHttpClient() {
        return createOkHttpBuilder("LongHttpRequest")
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
