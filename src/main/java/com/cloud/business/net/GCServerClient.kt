/*
 * Builds the singleton Retrofit client for the orders service, whose ApiService is created on
 * first use against the host held in baseUrl. Its interceptor adds no query or common parameters,
 * only a device-info header that GcParamsProvider builds fresh.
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

class GCServerClient private constructor() : BaseRetrofitClient() {
    companion object {
        val instance = GCServerClient()
        /**
         * Online and preview resolve to the same host, and every other environment falls through
         * both takeIf checks to the dev host.
         */
        var baseUrl =
            "https://orders.example"
                .takeIf { CloudEnvironment.env == RpcType.ONLINE }
                ?: "https://orders.example"
                    .takeIf { CloudEnvironment.env == RpcType.PREVIEW }
                ?: "https://orders-dev.example"
    }

    /**
     * getBaseUrl is read once, at first access, so later changes to baseUrl do not reach this
     * service.
     */
    @get:JvmName("gcServiceLazy") private val gcService: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, instance.getBaseUrl())
    }

    override fun getHostPrefixes(): MutableList<String> {
        return mutableListOf()
    }

    override fun customizeClient(builder: OkHttpClient.Builder) {
        val y =
            ParamsInterceptor.Builder().setParamsProvider(
                GcParamsProvider()
            ).build()
        builder.addInterceptor(y)
    }

    fun getGcService(): ApiService {
        return gcService
    }

    fun getBaseUrl(): String {
        return baseUrl
    }

    class GcParamsProvider : ParamsInterceptor.ParamsProvider {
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
