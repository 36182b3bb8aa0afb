package com.obrevo.bussiness.config.service

import android.content.Context
import com.eldanex.http.HttpCallBack

/**
 * Fetches the SDK's device configs from the config CDN.
 */
interface WLCGPingConfigProtocol {
    /**
     * Requests the tenant's device decode white list; the answer goes to the callback.
     */
    fun requestDeviceDecodeWhiteList(context: Context?, initKey: String?, callback: HttpCallBack)
}
