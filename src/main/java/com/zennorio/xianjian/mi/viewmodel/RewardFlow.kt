/*
 * Builds a cold flow that sends a signed reward request for one ad position and emits the response
 * only if it succeeded. The parameters go into an insertion-ordered map. A signature is computed
 * over their key-sorted form plus randomKey, and the sign entry is added before every entry is
 * copied into the JSON body. The call runs on the IO dispatcher, where a thrown error becomes a
 * response. A response that did not succeed is rethrown as ApiException.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.toJsonBody
import util.SignUtils
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import network.ApiClient
import org.json.JSONObject

internal fun RewardVideoAdViewModel.getRewardFlow(adPositionId: String?): Flow<ResponseResult<RewardInfo>> {
    return flow {
        val body = toJsonBody(JSONObject().apply {
            // The JSON body keeps this insertion order, while the signature uses a sorted copy, so
            // the body's order has no effect on the sign.
            val params = linkedMapOf(
                "userId" to MilinkAccount.getInstance().base64Uuid,
                "gameId" to GameManager.gameId,
                "billGroupTag" to "GCGAME",
                "adPositionId" to adPositionId,
                "extraData" to "",
                "timestamp" to System.currentTimeMillis().toString()
            )
            // The signature covers the parameters in key order
            val sb = StringBuilder()
            sb.append("SIGN_SECRET_PLACEHOLDER").append("&")
            // Keys are sorted first, giving
            // "<prefix>&adPositionId=…&billGroupTag=GCGAME&extraData=&gameId=…&timestamp=…&userId=…&key=<randomKey>".
            params.toSortedMap().forEach {
                sb.append(it.key).append("=").append(it.value)
                sb.append("&")
            }
            // The loop already left an ampersand after the last parameter, so key= ends the string
            // with none trailing.
            sb.append("key=")
                .append(randomKey)
            // sign is added only after the string is built, so it is never part of its own input.
            params["sign"] = SignUtils.sign(sb.toString())

            for ((key, value) in params) {
                put(key, value)
            }
        }.toString())
        // The request is made inside the flow block, so it is sent again on every collection.
        val result = withContext(Dispatchers.IO) {
            supervisorScope {
                val result = try {
                    ApiClient.apiService().reward(body)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG").error("request error:${e.message}")
                    return@supervisorScope ApiException.from(e).toResponse()
                }
                Logger.tag("HTTP_LOG").info("response $result")
                result
            }
        }
        if (result.isSucceed) {
            emit(result)
        } else {
            // Throwing here lets callers handle rejected results with a catch operator, as
            // collectRewardConfig does for ApiException.
            throw ApiException(result.code, result.message)
        }
    }
}
