/*
 * Builds a cold flow that sends the user, game and ad position ids as a JSON body to the
 * temporary-key request. It emits the single result when it succeeds and throws otherwise.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject

fun randomKeyFlow(adPositionId: String): Flow<ResponseResult<TemporaryKey>> = flow {
    val bodyJsonObject = JSONObject()
    bodyJsonObject.put("userId", MilinkAccount.getInstance().getUserId())
    bodyJsonObject.put("gameId", GameManager.getGameId())
    bodyJsonObject.put("adPositionId", adPositionId)
    val body = toJsonBody(bodyJsonObject.toString())
    // Only the request moves to the IO dispatcher; emit runs after withContext returns, so it
    // stays in the collector's context as flows require.
    val result = withContext(Dispatchers.IO) { apiCall(body) }
    if (result.isSucceed()) {
        emit(result)
    } else {
        // A failed result reaches collectors as an exception through catch, not as an emitted
        // value.
        throw ApiException(result.code, result.message)
    }
}
