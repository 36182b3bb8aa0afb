/*
 * Singleton Retrofit client for the cloud API. It adds an interceptor to the OkHttp builder that
 * attaches a device-info header and common parameters to requests. It picks a base URL from
 * `CloudEnv.env` once, when the object is initialised. It then builds the `ZennoRioApi` service
 * lazily from that URL on first access to `service`. Body logging is enabled only for non-online
 * environments or the "mobile" platform.
 */
package com.cloud.core.request

import android.text.TextUtils
import android.util.ArrayMap
import com.cloud.common.net.base.BaseRetrofitClient
import com.cloud.core.Environment
import com.cloud.core.RpcType
import okhttp3.OkHttpClient
import unnamed.ApiPaths
import unnamed.CloudEnv
import unnamed.ZennoRioApi
import unnamed.DeviceInfo3
import unnamed.DeviceInfoHelper
import unnamed.Logger
import unnamed.ParamsInterceptor

internal object CloudServerClient : BaseRetrofitClient() {
    val instance: CloudServerClient get() = this

    /**
     * Supplies per-request values to `ParamsInterceptor`; it holds no state, so each call reads
     * the current `Environment` and device info.
     */
    class ParamsProvider : ParamsInterceptor.ParamsProvider {
        override fun getHeaders(): MutableMap<String, String> {
            val map = ArrayMap<String, String>()
            map.put("c-device-info", DeviceInfoHelper.buildDeviceInfo().toString())
            return map
        }

        override fun getQueryParams(): MutableMap<String, String> {
            return ArrayMap()
        }

        override fun getCommonParams(): MutableMap<String, String> {
            val map = ArrayMap<String, String>()
            // Without loaded game parameters the map is empty, so even `platformId` is omitted,
            // not just the user fields.
            val loadGameParam = Environment.INSTANCE.loadGameParam ?: return map
            map.put(
                "platformId",
                CloudEnv.platform
            )
            map.put("userId", loadGameParam.base64Uuid)
            map.put("token", loadGameParam.token)
            map.put("packageName", DeviceInfo3.packageName)

            Logger.log("HTTP_LOG")
            return map
        }
    }

    /**
     * Runs while the base client builds its `OkHttpClient`, so the interceptor applies to every
     * call made through `service`.
     */
    override fun customizeClient(builder: OkHttpClient.Builder) {
        val interceptor = ParamsInterceptor.Builder()
            .setParamsProvider(ParamsProvider())
            .build()
        builder.addInterceptor(interceptor)
    }

    /**
     * `TextUtils.equals` tolerates a null platform; for example, online plus "mobile" logs bodies,
     * while online plus any other platform does not.
     */
    override fun shouldLogBody(): Boolean {
        return (CloudEnv.env == RpcType.STAGING
                || CloudEnv.env == RpcType.PREVIEW || TextUtils.equals(
            CloudEnv.platform,
            "mobile"
        ))
    }

    override fun getHostPrefixes(): List<String> {
        return ApiPaths.paths
    }

    /**
     * The `when` covers all three `RpcType` values and is evaluated once, at object
     * initialisation.
     */
    private var baseUrl = when (CloudEnv.env) {
        RpcType.STAGING -> {
            // 线下
            "https://staging.zennorio.example/"
        }

        RpcType.PREVIEW -> {
            // 测试
            "https://test.zennorio.example/"
        }

        RpcType.ONLINE -> {
            // 线上
            "https://api.zennorio.example/"
        }
    }

    /**
     * Created on first access with the `baseUrl` chosen above, then reused.
     */
    val service: ZennoRioApi by lazy {
        createGsonService(ZennoRioApi::class.java, baseUrl)
    }

}
