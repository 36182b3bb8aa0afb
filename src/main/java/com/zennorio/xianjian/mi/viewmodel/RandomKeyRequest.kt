/*
 * Calls the temporary-key service and logs the response under the HTTP_LOG tag. Any thrown error
 * is logged and turned into an error response instead of propagating.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.Logger
import network.ApiClient
import okhttp3.RequestBody

suspend fun requestRandomKey(body: RequestBody): ResponseResult<TemporaryKey> {
    val result = try {
        ApiClient.getService().getTemporaryKey(body)
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.tag("HTTP_LOG")
        Logger.e("request error:${e.message}")
        // Returns straight from the function, so the success log below is skipped.
        return ApiException.fromThrowable(e).toResponse()
    }
    Logger.tag("HTTP_LOG")
    Logger.i("response $result")
    return result
}
