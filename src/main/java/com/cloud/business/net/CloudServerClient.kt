/*
 * Builds the singleton Retrofit client for the main cloud API and picks its host from
 * CloudEnvironment.env. It exposes one Gson-backed ApiService, created on first request. Requests
 * pass through a ParamsInterceptor fed by CloudParamsProvider, which adds platform, account and
 * package fields plus a device-info header. When the app runs as the ZennoRio plugin, DNS lookups
 * also go through HttpDnsResolver.
 */
package com.cloud.business.net

import android.text.TextUtils
import android.util.ArrayMap
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.net.base.BaseRetrofitClient
import com.welbenia.common.RpcType
import com.welbenia.common.manager.MilinkAccount
import okhttp3.OkHttpClient
import unnamed.ApiService
import unnamed.CloudEnvironment
import unnamed.DeviceInfoReporter
import unnamed.HttpDnsResolver
import unnamed.Logger
import unnamed.ParamsInterceptor
import unnamed.PlatformApiPaths
import java.util.HashMap

class CloudServerClient private constructor() : BaseRetrofitClient() {
    companion object {
        val instance = CloudServerClient()
        /**
         * Each takeIf yields its host only when env matches and null otherwise, so the elvis chain
         * falls through: with env PREVIEW the first test fails and the preview host is used, and
         * any value besides ONLINE and PREVIEW gets the dev host.
         */
        var baseUrl =
            "https://zennorio.example/"
                .takeIf { CloudEnvironment.env == RpcType.ONLINE }
                ?: "https://zennorio-pre.example/"
                    .takeIf { CloudEnvironment.env == RpcType.PREVIEW }
                ?: "https://zennorio-dev.example/"
    }

    /**
     * Body logging is on only for test channels.
     */
    override fun shouldLogBody(): Boolean {
        return CloudEnvironment.isTestChannel()
                && TextUtils.equals("mobile", "mobile")
    }

    /**
     * The lazy delegate reads baseUrl on first access, so reassigning baseUrl before the first
     * getService call changes the host, while later changes do not.
     */
    @get:JvmName("serviceLazy") private val service: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, baseUrl)
    }

    override fun getHostPrefixes(): MutableList<String> {
        return PlatformApiPaths.API_PATHS.toMutableList()
    }

    override fun customizeClient(builder: OkHttpClient.Builder) {
        if (AppGlobal.getInstanceLazy().isZennoRioPlugin) {
            builder.dns(HttpDnsResolver())
        }
        val y =
            ParamsInterceptor.Builder().setParamsProvider(
                CloudParamsProvider()
            ).build()
        builder.addInterceptor(y)
    }

    fun getService(): ApiService {
        return service
    }

    class CloudParamsProvider : ParamsInterceptor.ParamsProvider {
        override fun getQueryParams(): Map<String, String> {
            return ArrayMap()
        }

        override fun getCommonParams(): Map<String, String> {
            val map: MutableMap<String, String> = HashMap()
            map["platformId"] = "mobile"
            // Account values are read each time this provider is asked, not cached here.
            map["userId"] = MilinkAccount.getInstance().getBase64Uuid()
            map["token"] = MilinkAccount.getInstance().serviceToken
            map["packageName"] = AppUtils.getAppPackageName()
            Logger.setTag("HTTP_LOG")
            // the service token is kept out of the log
            Logger.log(map.filterKeys { it != "token" }.toString())
            return map
        }

        override fun getHeaders(): Map<String, String> {
            val map: MutableMap<String, String> = ArrayMap()
            map["c-device-info"] = DeviceInfoReporter.buildDeviceInfo().toString()
            return map
        }
    }
}
