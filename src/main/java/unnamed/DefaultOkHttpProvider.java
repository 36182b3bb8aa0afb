/*
 * Builds an OkHttpClient from the builder createOkHttpBuilder returns for "DefaultRequest",
 * capping connect, read and write at two seconds each.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class DefaultOkHttpProvider extends BaseHttpClient {
    @Override
    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = createOkHttpBuilder("DefaultRequest");
        builder.connectTimeout(2L, TimeUnit.SECONDS).readTimeout(2L, TimeUnit.SECONDS).writeTimeout(2L, TimeUnit.SECONDS);
        return builder.build();
    }
}
