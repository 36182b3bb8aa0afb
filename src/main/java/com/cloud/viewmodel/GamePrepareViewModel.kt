/*
 * Prepares a game session: it finds the game id for an app id, fetches download resources for the
 * current game, builds a shortened link, and records the client IP in AppGlobal. The download and
 * short-link methods each launch a coroutine in viewModelScope, call the repository and post the
 * response to their LiveData for observers. exchangeGameIdReq instead suspends and returns its
 * response to the caller. Both fetches read the game id from GameInfoManager when their coroutine
 * runs.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.zennorio.xianjian.mi.bean.DownLoadResource
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.bean.ShortUrlBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.App
import unnamed.BaseViewModel
import unnamed.IpHelper
import unnamed.Logger
import unnamed.RequestBodies

class GamePrepareViewModel : BaseViewModel() {
    /**
     * Receives the repository response as is, whether it succeeded or failed.
     */
    val downLoadResourceLiveData: ExternalLiveData<ApiResponse<DownLoadResource>> = ExternalLiveData()
    /**
     * Always receives a response with non-null data, because getShortUrl fills it in before
     * posting.
     */
    val shortUrlLiveData: UnPeekLiveData<ApiResponse<ShortUrlBean>> = UnPeekLiveData()

    // Uses the locally known game id for the app if there is one, otherwise asks the server.
    suspend fun exchangeGameIdReq(appId: String): ApiResponse<ExchangeGameId> {
        val gameId = GameInfoManager.getInstanceLazy().getGameIdByAppId(appId)
        return if (gameId != null) {
            // Wraps the locally known id in a success response so callers handle both paths the
            // same way; no network call happens on this path.
            ApiSuccessResponse(ExchangeGameId(appId, gameId))
        } else {
            repository.exchangeGameIdReq(appId)
        }
    }

    fun getDownLoadResource() {
        viewModelScope.launch {
            // Read inside the coroutine, so it reflects whatever GameInfoManager holds when the
            // request starts.
            val gameId = GameInfoManager.getInstanceLazy().getGameId()
            val apiResponse = repository.getDownLoadResource(gameId)
            downLoadResourceLiveData.postValue(apiResponse)
        }
    }

    fun getShortUrl(longUrl: String) {
        viewModelScope.launch {
            val gameId = GameInfoManager.getInstanceLazy().getGameId()
            val bodyJsonObject = JSONObject()
            // The game id goes in the body and is also passed to the repository on its own.
            bodyJsonObject.put("gameId", gameId)
            bodyJsonObject.put("url", longUrl)
            val jsonRequestBody = RequestBodies.toJsonRequestBody(bodyJsonObject.toString())
            val response = repository.getShortUrl(gameId, jsonRequestBody)
            val data = response.data
            // Falls back to the long url when no short url came back.
            if (data == null || TextUtils.isEmpty(data.shortUrl)) {
                // Example: if the response has no data, or its shortUrl is empty, data becomes
                // ShortUrlBean(longUrl). The response status is not changed, so an error response
                // is still posted, now carrying this data.
                response.data = ShortUrlBean(longUrl)
            }
            shortUrlLiveData.postValue(response)
        }
    }

    fun reqPublicIp() {
        // The request and the choice of address run on Main; only storing and logging the address
        // move to IO.
        viewModelScope.launch(Dispatchers.Main) {
            val ipData = repository.getNewIp()
            Logger.debug("ipData = $ipData")
            // Falls back to the locally resolved address when the server gives none.
            val clientIp = if (ipData.isSuccess() && !TextUtils.isEmpty(ipData.data?.addr)) {
                ipData.data?.addr
            } else {
                IpHelper.getDefaultIp(App.INSTANCE)
            }
            withContext(Dispatchers.IO) {
                AppGlobal.getInstanceLazy().setClientIp(clientIp)
                Logger.info("client ip:$clientIp")
            }
        }
    }

}
