/*
 * Builds the singleton Retrofit client for the PC game service on a fixed host, with no host
 * prefixes and no extra interceptors, and creates its ApiService on the first getPcService call.
 */
package com.cloud.business.net

import com.cloud.common.net.base.BaseRetrofitClient
import okhttp3.OkHttpClient
import unnamed.ApiService

class PcServerClient private constructor() : BaseRetrofitClient() {
    companion object {
        val instance = PcServerClient()
    }
    @get:JvmName("pcServiceLazy") private val pcService: ApiService by lazy {
        instance.createGsonService(ApiService::class.java, "https://pcgame.example")
    }

    override fun getHostPrefixes(): MutableList<String> {
        return mutableListOf()
    }

    override fun customizeClient(builder: OkHttpClient.Builder) {
    }

    fun getPcService(): ApiService {
        return pcService
    }

}
