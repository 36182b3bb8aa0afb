/*
 * Sends a game-start request and publishes the outcome to the view model's game-start LiveData.
 * The caller's JSON object is serialized into a request body, and the call runs on the IO
 * dispatcher with the account's Base64 UUID and the GameManager token. A request error is caught,
 * logged and turned into an error ResponseResult through ApiException, so observers receive a
 * result object rather than an exception.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.GameStartBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.toJsonBody
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.RequestBody
import org.json.JSONObject

suspend fun LaunchGameViewModel.gameStartReq(bodyJsonObject: JSONObject) {

    //创建RequestBody
    val jsonData = bodyJsonObject.toString()
    val body = toJsonBody(jsonData)
    val response = withContext(Dispatchers.IO) {
        gameStartApiCall(body)
    }
    getGameStartResult().postValue(response)
}

private suspend fun LaunchGameViewModel.gameStartApiCall(body: RequestBody): ResponseResult<GameStartBean> {
    return supervisorScope { gameStartCall(body) }
}

/**
 * The catch takes any Throwable, including coroutine cancellation, and returns it as an error
 * response instead of rethrowing it.
 */
private suspend fun gameStartCall(body: RequestBody): ResponseResult<GameStartBean> {
    return try {
        val result = ApiClient.getApiService().gameStart(
            MilinkAccount.getInstance().getBase64Uuid(),
            GameManager.getToken(),
            body
        )
        Logger.setTag("HTTP_LOG")
        Logger.i("response $result")
        result
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.setTag("HTTP_LOG")
        Logger.e("request error:${e.message}")
        ApiException.from(e).toResponse()
    }
}
