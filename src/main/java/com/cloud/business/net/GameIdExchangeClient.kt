/*
 * Builds the singleton Retrofit client for the game-id exchange service, with one ApiService
 * created lazily against baseUrl. Requests get only a device-info header from
 * GameIdParamsProvider, and the query and common parameter maps are empty.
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

class GameIdExchangeClient private constructor() : BaseRetrofitClient() {
    companion object {
        val instance = GameIdExchangeClient()
        /**
         * Unlike the other clients, this one picks the dev host for STAGING and PREVIEW, and every
         * other env, including ONLINE, gets the production host.
         */
        var baseUrl =
            "https://gameid-dev.example/"
                .takeIf { CloudEnvironment.env == RpcType.STAGING || CloudEnvironment.env == RpcType.PREVIEW }
                ?: "https://gameid.example/"
    }
    /**
     * baseUrl is read once, when getService is first called.
     */
    @get:JvmName("serviceLazy") private val service: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, baseUrl)
    }

    override fun getHostPrefixes(): MutableList<String> {
        return mutableListOf()
    }

    override fun customizeClient(builder: OkHttpClient.Builder) {
        val y =
            ParamsInterceptor.Builder().setParamsProvider(
                GameIdParamsProvider()
            ).build()
        builder.addInterceptor(y)
    }

    fun getService(): ApiService {
        return service
    }

    class GameIdParamsProvider : ParamsInterceptor.ParamsProvider {
        override fun getQueryParams(): Map<String, String> {
            return ArrayMap()
        }

        override fun getCommonParams(): Map<String, String> {
            return ArrayMap()
        }

        /**
         * Device info is rebuilt on each call rather than cached.
         */
        override fun getHeaders(): Map<String, String> {
            val map: MutableMap<String, String> = ArrayMap()
            map["c-device-info"] = DeviceInfoHelper.buildDeviceInfo().toString()
            return map
        }
    }
}
