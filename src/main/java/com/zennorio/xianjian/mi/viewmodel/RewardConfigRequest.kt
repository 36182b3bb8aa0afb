/*
 * Fetches the reward-ad config for the GCGAME group and turns any Throwable from the call into a
 * ResponseResult through ApiException, after logging it.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.Logger
import network.ApiClient

internal suspend fun requestRewardAdConfig(): ResponseResult<RewardAdConfig> {
    val result = try {
        ApiClient.apiService().rewardAdConfig("GCGAME")
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.tag("HTTP_LOG").error("request error:${e.message}")
        // Returning from inside catch skips the log below, so only responses that arrived are
        // logged as responses.
        return ApiException.from(e).toResponse()
    }
    Logger.tag("HTTP_LOG").info("response $result")
    return result
}
