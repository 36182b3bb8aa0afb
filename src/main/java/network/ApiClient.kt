package network

import com.cloud.business.net.CloudServerClient
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The cloud server for the com.zennorio.xianjian.mi screens: their ApiService on the business
 * client's connection (common parameters, monitoring, server-address setting) and base URL.
 * Callers reach the one service under several names.
 */
object ApiClient {
    @get:JvmName("serviceLazy")
    private val service: ApiService by lazy {
        CloudServerClient.instance.createGsonService(ApiService::class.java, CloudServerClient.baseUrl)
    }

    @JvmStatic
    val instance: ApiClient
        @JvmName("instanceValue") get() = this

    val apiService: ApiService
        @JvmName("apiServiceValue") get() = service

    val request: ApiService
        get() = service

    @JvmStatic
    fun getApiService(): ApiService = service

    fun apiService(): ApiService = service

    @JvmStatic
    fun getService(): ApiService = service

    @JvmStatic
    fun get(): ApiService = service

    /**
     * The server's host name, as request signatures include it.
     */
    @JvmStatic
    fun getHost(): String = CloudServerClient.baseUrl.toHttpUrl().host
}
