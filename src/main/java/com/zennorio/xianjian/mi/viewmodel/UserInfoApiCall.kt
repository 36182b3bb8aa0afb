/*
 * Fetches the current user's info on the IO dispatcher and logs either the response or the error.
 * A thrown error comes back as an error ResponseResult, so callers get a result instead of an
 * exception.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.manager.DeviceManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.Logger
import network.ApiClient

internal suspend fun userInfoApiCall(): ResponseResult<UserInfoBean> = withContext(Dispatchers.IO) {
    coroutineScope {
        val result: ResponseResult<UserInfoBean>
        try {
            // Passes the account's base64 uuid, the device IMEI and a fixed 1.
            result = ApiClient.request.getUserInfo(MilinkAccount.getInstance().base64Uuid, DeviceManager.getImei(), 1)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.tag("HTTP_LOG")
            Logger.e("request error:${e.message}")
            // Any request failure becomes an error ResponseResult returned from the coroutineScope block,
            // instead of propagating.
            return@coroutineScope ApiException.convert(e).toResponse()
        }
        // Reached only when the request returned normally. The result is logged and returned as it
        // came back.
        Logger.tag("HTTP_LOG")
        Logger.i("response $result")
        result
    }
}
