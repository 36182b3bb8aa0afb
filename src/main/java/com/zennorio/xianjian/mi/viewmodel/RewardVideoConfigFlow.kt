/*
 * Builds a cold flow that fetches the reward video configuration on the IO dispatcher, logs the
 * response or error under the HTTP_LOG tag, and turns any thrown error into a response through
 * ApiException. A collector gets one successful response or an exception.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import unnamed.Logger
import network.ApiClient

internal fun rewardVideoConfigFlow(): Flow<ResponseResult<RewardAdConfig>> {
    return flow {
        val data = withContext(Dispatchers.IO) {
            supervisorScope {
                val res = try {
                    ApiClient.get().getRewardVideoConfig()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG")
                    Logger.e("request error:${e.message}")
                    // Returning a converted response instead of rethrowing sends errors through
                    // the same success check below, which throws them as an ApiException with its
                    // code and message.
                    return@supervisorScope ApiException.from(e).toResponse<RewardAdConfig>()
                }
                Logger.tag("HTTP_LOG")
                Logger.i("response $res")
                res
            }
        }
        // a failed response ends the flow with an error instead of emitting it
        if (!data.isSucceed()) {
            throw ApiException(data.code, data.message)
        } else {
            emit(data)
        }
    }
}
