/*
 * Fetches the game configuration on the IO dispatcher and publishes it to the supplied LiveData,
 * falling back to a locally cached copy. A response with code 0 and non-null data is saved as JSON
 * under "game_config" in MMKV and then posted. For any other code, for null data, or for a caught
 * request error, the config cached by GameManager is posted if one exists. If no cached config
 * exists, nothing is posted.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.ExternalLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import network.ApiClient
import unnamed.Logger

suspend fun LaunchGameViewModel.getGameConfig(gameConfigInfoLiveData: ExternalLiveData<GameConfigInfo>) {
    val response = withContext(Dispatchers.IO) {
        getGameConfigApiCall()
    }
    if (response.code == 0) {
        response.data?.let {
            PMMKV.getInstance().getMmkv()?.encode("game_config", GsonUtils.toJson(it))
            GameManager.getCachedGameConfig()
            gameConfigInfoLiveData.postValue(it)
            // Returning here skips the cache fallback, so a fresh config is posted only once.
            return
        }
    }
    GameManager.getCachedGameConfig()?.let {
        gameConfigInfoLiveData.postValue(it)
    }
}

private suspend fun LaunchGameViewModel.getGameConfigApiCall(): ResponseResult<GameConfigInfo> {
    return supervisorScope { getGameConfigCall() }
}

private suspend fun getGameConfigCall(): ResponseResult<GameConfigInfo> {
    // Request failures become an error ResponseResult instead of propagating, and its code then
    // drives the fallback in getGameConfig.
    return try {
        val result = ApiClient.getApiService().getGameConfig(GameManager.getToken())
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
