/*
 * Builds the singleton Retrofit client behind two ApiService instances, one for feeds and one for
 * sub-pages. They share this client's interceptor setup and differ only in base URL. Each service
 * is created lazily on its first get call from the matching companion var. Each request gains a
 * device-info header from GameAppParamsProvider.
 */
package com.cloud.business.net

import android.util.ArrayMap
import com.cloud.common.net.base.BaseRetrofitClient
import com.welbenia.common.RpcType
import okhttp3.OkHttpClient
import unnamed.ApiService
import unnamed.CloudEnvironment
import unnamed.DeviceInfoHelper
import unnamed.ParamsInterceptor

class GameAppServerClient private constructor() : BaseRetrofitClient() {
    companion object {
        val instance = GameAppServerClient()
        /**
         * Online builds use the shared production host, and any other environment uses a fixed
         * internal host.
         */
        var appUrl =
            "https://gameapp.example/"
                .takeIf { CloudEnvironment.env == RpcType.ONLINE }
                ?: "http://10.38.164.177:18081/"
        /**
         * Uses the same production host as appUrl when online but a different internal host
         * otherwise, so the two services diverge only off production.
         */
        var appUrlAlt =
            "https://gameapp.example/"
                .takeIf { CloudEnvironment.env == RpcType.ONLINE }
                ?: "http://10.38.164.188/"
    }

    @get:JvmName("feedServiceLazy") private val feedService: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, appUrl)
    }

    /**
     * Reads appUrlAlt at first access, and changes made afterwards are not picked up.
     */
    @get:JvmName("subPageServiceLazy") private val subPageService: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, appUrlAlt)
    }

    override fun getHostPrefixes(): MutableList<String> {
        return mutableListOf()
    }

    override fun customizeClient(builder: OkHttpClient.Builder) {
        val y =
            ParamsInterceptor.Builder().setParamsProvider(
                GameAppParamsProvider()
            ).build()
        builder.addInterceptor(y)
    }

    fun getFeedService(): ApiService {
        return feedService
    }

    fun getSubPageService(): ApiService {
        return subPageService
    }

    class GameAppParamsProvider : ParamsInterceptor.ParamsProvider {
        override fun getQueryParams(): Map<String, String> {
            return ArrayMap()
        }

        override fun getCommonParams(): Map<String, String> {
            return ArrayMap()
        }

        override fun getHeaders(): Map<String, String> {
            val map: MutableMap<String, String> = ArrayMap()
            map["c-device-info"] = DeviceInfoHelper.buildDeviceInfo().toString()
            return map
        }
    }
}
