package com.cloud.common.net.base

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Setting that points every server host of the app's HTTP clients (business, feed, sub-page,
 * orders, PC, SSO, game-id exchange, game session, and the fixed feed IPs) at one other address,
 * such as the stand-in server on this machine.
 *
 * Read on each request from the system property "cloud.server.url", else the environment
 * variable CLOUD_SERVER_URL (for example http://127.0.0.1:18080). Unset: requests keep their hosts.
 * The original host travels in the "X-Original-Host" header.
 */
object ServerAddressSetting : Interceptor {
    const val PROPERTY = "cloud.server.url"
    const val ENV = "CLOUD_SERVER_URL"

    @JvmStatic
    fun serverUrl(): HttpUrl? {
        val value = System.getProperty(PROPERTY) ?: System.getenv(ENV) ?: return null
        return value.trim().toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = serverUrl() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(
            request.newBuilder().url(url).header("X-Original-Host", request.url.host).build()
        )
    }
}
