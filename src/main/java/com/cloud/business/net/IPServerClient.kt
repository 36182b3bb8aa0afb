package com.cloud.business.net

import com.cloud.common.net.base.BaseRetrofitClient
import okhttp3.OkHttpClient
import unnamed.IpApi

object IPServerClient : BaseRetrofitClient() {

    /**
     * Created on first access, against a fixed base URL rather than one from urlList.
     */
    val ipService: IpApi by lazy { getService(IpApi::class.java, "https://api.bilibili.com/") }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // 无需额外配置
    }

    override fun urlList(): MutableList<String> {
        return mutableListOf()
    }
}
