/*
 * Builds the Retrofit client for the SSO login service. Every request goes through a
 * ParamsInterceptor whose provider adds one header, c-device-info, and no query or common
 * parameters. The service itself is created on first access to ssoLoginService, with scalar
 * conversion against a fixed base URL.
 */
package com.cloud.business.net

import android.util.ArrayMap
import com.cloud.common.net.base.BaseRetrofitClient
import okhttp3.OkHttpClient
import unnamed.DeviceInfoHelper
import unnamed.ParamsInterceptor
import unnamed.SsoLoginService

object SsoLoginServerClient : BaseRetrofitClient() {
    override fun getHostPrefixes(): List<String> = ArrayList()

    override fun customizeClient(builder: OkHttpClient.Builder) {
        val interceptor = ParamsInterceptor.Builder()
            .setParamsProvider(SsoLoginParamsProvider())
            .build()
        builder.addInterceptor(interceptor)
    }

    private class SsoLoginParamsProvider : ParamsInterceptor.ParamsProvider {
        override fun getQueryParams(): MutableMap<String, String> = ArrayMap()

        override fun getCommonParams(): MutableMap<String, String> = ArrayMap()

        override fun getHeaders(): MutableMap<String, String> {
            val headers: MutableMap<String, String> = ArrayMap()
            // The device info is rebuilt on each getHeaders call, so the header is not fixed when
            // the client is created.
            val deviceInfo = DeviceInfoHelper.buildDeviceInfo()
            headers["c-device-info"] = deviceInfo.toString()
            return headers
        }
    }

    val ssoLoginService: SsoLoginService by lazy {
        createScalarsService(SsoLoginService::class.java, "https://account.sso-login.example")
    }
}
