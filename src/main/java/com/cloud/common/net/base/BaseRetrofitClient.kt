/*
 * Base for Retrofit clients that share one lazily built OkHttpClient per client instance. That
 * client adds logging, a 5-second connect timeout and a RetrofitConfig event listener whose
 * UrlResolver names each request. It rewrites the URL through replaceDomain and reports the API
 * path matched by HttpApiMonitor, or else the encoded path. The domainMap is process-wide and
 * replaced as a whole by setDomainMap. Scalars and Gson services are both built on the shared
 * client.
 */
package com.cloud.common.net.base

import android.text.TextUtils
import com.cloud.common.net.track.HttpApiMonitor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.Logger
import unnamed.RetrofitConfig
import unnamed.UrlResolver
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {
    /**
     * BASIC logs request and response lines only, while BODY also logs headers and bodies.
     */
    protected open fun shouldLogBody(): Boolean {
        return false
    }

    /**
     * These prefixes are passed to HttpApiMonitor.matchApiPath when naming a request.
     */
    abstract fun getHostPrefixes(): List<String>
    abstract fun customizeClient(builder: OkHttpClient.Builder)

    /**
     * Built on the first okHttpClient access, so customizeClient and shouldLogBody run then, and
     * any subclass state they use must be ready by that point. Interceptor order is logging first,
     * then subclass interceptors, then ServerAddressSetting last.
     */
    private val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .connectTimeout(5, TimeUnit.SECONDS)
            .eventListenerFactory(createRetrofitConfig())
        customizeClient(builder)
        builder.addInterceptor(ServerAddressSetting)
        builder.build()
    }

    val okHttpClient: OkHttpClient
        get() = okHttpClientLazy.value

    private fun createRetrofitConfig(): RetrofitConfig {
        val retrofitConfig = RetrofitConfig(null, null)
        retrofitConfig.setUrlResolver(object : UrlResolver {
            override fun resolve(httpUrl: HttpUrl?): String {
                // A null URL is reported as the literal string "null".
                if (httpUrl != null) {
                    val url = replaceDomain(httpUrl)
                    val matchApiPath =
                        HttpApiMonitor.getInstance().matchApiPath(getHostPrefixes(), url.encodedPath)
                    // An empty or null match falls back to the encoded path of the rewritten URL.
                    if (!TextUtils.isEmpty(matchApiPath)) {
                        return matchApiPath!!
                    }
                    return url.encodedPath
                }
                return "null"
            }

        })
        return retrofitConfig
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            logHttp(
                message
            )
        })
        if (shouldLogBody()) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
        }
        return interceptor
    }

    fun replaceDomain(url: HttpUrl): HttpUrl {
        var url = url
        if (domainMap.isNotEmpty()) {
            val urlStr = url.toString()
            for ((key, value) in domainMap) {
                // 使用第一个前缀匹配且替换值非空的域名映射
                if (urlStr.startsWith(key) && value.isNotEmpty()) {
                    val newUrl = urlStr.replace(key, value)
                    url = newUrl.toHttpUrl()
                    break
                }
            }
        }
        return url
    }

    /**
     * Each call builds a new Retrofit instance, but all of them share okHttpClient.
     */
    open fun <Service> createScalarsService(serviceClass: Class<Service>, baseUrl: String): Service {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }

    open fun <Service> createGsonService(serviceClass: Class<Service>, baseUrl: String): Service {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }

    companion object {
        private fun logHttp(message: String) {
            Logger.setTag("HTTP_LOG")
            Logger.info(message)
        }

        /**
         * Shared by all clients and read on every URL resolution, so setDomainMap affects requests
         * resolved afterwards.
         */
        val domainMap: MutableMap<String, String> = mutableMapOf()

        @JvmStatic
        fun setDomainMap(domainMap: Map<String, String>) {
            // Clearing first means keys missing from the new map stop applying.
            BaseRetrofitClient.Companion.domainMap.clear()
            BaseRetrofitClient.Companion.domainMap.putAll(domainMap)
        }

        @JvmStatic
        fun isDomainMapEmpty(): Boolean {
            return BaseRetrofitClient.Companion.domainMap.isEmpty()
        }
    }
}
