/*
 * Asks the API service to clear resources for the current account, keyed by the base64 UUID from
 * MilinkAccount, using clearResource rather than clearAllResource. The service's ResponseResult is
 * returned, and a thrown failure is printed, logged and converted through ApiException into an
 * error result.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import kotlinx.coroutines.coroutineScope
import unnamed.Logger
import network.ApiClient

internal suspend fun clearResourceCall(): ResponseResult<String> {
    return coroutineScope {
        try {
            val response =
                ApiClient.getApiService()
                    .clearResource(MilinkAccount.getInstance().base64Uuid)
            Logger.tag("HTTP_LOG")
            Logger.i("response $response")
            response
        } catch (throwable: Throwable) {
            // Any failure is reported as an error response instead of being rethrown
            throwable.printStackTrace()
            Logger.tag("HTTP_LOG")
            Logger.e("request error:${throwable.message}")
            // The error result has the same type as a success, so callers tell them apart only by
            // inspecting it.
            ApiException.from(throwable).toResponse()
        }
    }
}
