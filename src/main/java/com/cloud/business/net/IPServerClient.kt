package com.cloud.business.net

import com.cloud.common.net.base.BaseRetrofitClient
import okhttp3.OkHttpClient
import unnamed.IpApi

object IPServerClient : BaseRetrofitClient() {

    /**
     * Created on first access, against a fixed base URL rather than one from getHostPrefixes.
     */
    val ipService: IpApi by lazy { createGsonService(IpApi::class.java, "https://api.bilibili.com/") }

    override fun customizeClient(builder: OkHttpClient.Builder) {
        // 无需额外配置
    }

    override fun getHostPrefixes(): MutableList<String> {
        return mutableListOf()
    }
}
