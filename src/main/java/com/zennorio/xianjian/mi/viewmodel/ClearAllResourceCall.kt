/*
 * Asks the API service to clear all resources for the current account, keyed by the base64 UUID
 * from MilinkAccount, and returns the service's ResponseResult. A thrown failure is printed,
 * logged under HTTP_LOG and converted through ApiException into an error result.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import kotlinx.coroutines.coroutineScope
import unnamed.Logger
import network.ApiClient

internal suspend fun clearAllResourceCall(): ResponseResult<String> {
    return coroutineScope {
        try {
            val response = ApiClient.getApiService().clearAllResource(
                MilinkAccount.getInstance().base64Uuid
            )
            Logger.tag("HTTP_LOG")
            Logger.i("response $response")
            response
        } catch (throwable: Throwable) {
            // Any failure is reported as an error response instead of being rethrown
            throwable.printStackTrace()
            Logger.tag("HTTP_LOG")
            Logger.e("request error:${throwable.message}")
            // Callers get a ResponseResult on both paths, so they must inspect it rather than
            // expect an exception.
            ApiException.from(throwable).toResponse()
        }
    }
}
