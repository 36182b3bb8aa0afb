/*
 * Releases the game by calling releaseGame with the same user id and view-model ssid as
 * endGameQueueCall. The service's ResponseResult is returned, and a thrown failure is printed,
 * logged and converted through ApiException into an error result.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import kotlinx.coroutines.coroutineScope
import unnamed.Logger
import network.ApiClient

internal suspend fun endGameQueueRetryCall(viewModel: LaunchGameViewModel): ResponseResult<String> {
    return coroutineScope {
        try {
            val response = ApiClient.getApiService()
                .releaseGame(GameManager.getUserId(), viewModel.getSsid())
            Logger.tag("HTTP_LOG")
            Logger.i("response $response")
            response
        } catch (throwable: Throwable) {
            // Any failure is reported as an error response instead of being rethrown
            throwable.printStackTrace()
            Logger.tag("HTTP_LOG")
            Logger.e("request error:${throwable.message}")
            ApiException.from(throwable).toResponse()
        }
    }
}
