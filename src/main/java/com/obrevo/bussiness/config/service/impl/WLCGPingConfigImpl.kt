package com.obrevo.bussiness.config.service.impl

import android.content.Context
import com.eldanex.http.HttpCallBack
import com.obrevo.bussiness.config.service.WLCGPingConfigProtocol
import com.obrevo.http.HttpRequestFactory
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog

/**
 * Reads the device decode white list of a tenant from the config CDN
 * (PING_URL/decode-white/Android/<initKey>.html).
 */
class WLCGPingConfigImpl : WLCGPingConfigProtocol {
    private val tag = WLCGTAGUtils.buildLogTAG("PingConfig")

    override fun requestDeviceDecodeWhiteList(context: Context?, initKey: String?, callback: HttpCallBack) {
        if (context == null || initKey.isNullOrEmpty()) {
            WLLog.w(tag, "requestDeviceDecodeWhiteList: no context or initKey")
            return
        }
        val url = String.format(
            "%s/decode-white/Android/%s.html?ts=%d",
            WLCGSDKUrlConstant.PING_URL, initKey, System.currentTimeMillis()
        )
        WLLog.d(tag, "requestDeviceDecodeWhiteList:$url")
        HttpRequestFactory.defaultTimeoutHttpRequest.get(url, callback)
    }
}
