/*
 * Builds an OkHttpClient tagged ShortHttpRequest with connect, read and write timeouts of two
 * seconds each, for short requests.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 短时间延迟请求的client
 */
class ShortHttpClientFactory : BaseHttpClient() {

    override fun createOkHttpClient(): OkHttpClient {
        return createOkHttpBuilder("ShortHttpRequest")
            .connectTimeout(2L, TimeUnit.SECONDS)
            .readTimeout(2L, TimeUnit.SECONDS)
            .writeTimeout(2L, TimeUnit.SECONDS).build()
    }

    /**
     * Stores the given client in the inherited client field as is, without applying the short
     * timeouts.
     */
    override fun setOkHttpClient(client: OkHttpClient) {
        this.client = client
    }
}
