/*
 * Polls the game config on an IO coroutine every five minutes. Each successful result is stored as
 * JSON under "game_config", reported to GameManager and posted to a LiveData. Every scheduleTask
 * call cancels the previous loop and returns a new LiveData, so LiveData returned earlier stops
 * receiving values. cancelScope stops polling.
 */
package com.zennorio.xianjian.mi.task

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import unnamed.Logger
import network.ApiClient

class AnnouncementUpdateTask {
    private var scope: CoroutineScope? = null
    /**
     * Calling this when nothing is scheduled does nothing, and afterwards scope is null.
     */
    fun cancelScope() {
        scope?.let {
            it.cancel()
        }
        scope = null
    }

    fun scheduleTask(): LiveData<GameConfigInfo> {
        val externalLiveData = ExternalLiveData<GameConfigInfo>()
        // Stops any earlier loop so that two loops never poll together for this object.
        cancelScope()
        val newScope = CoroutineScope(Dispatchers.IO)
        newScope.launch {
            // Refreshes the game config every five minutes while the scope is active
            while (isActive) {
                val response = withContext(Dispatchers.IO) {
                    // Exceptions become a response through ApiException.checkException, so a
                    // failed request does not end the loop.
                    supervisorScope<ResponseResult<GameConfigInfo>> {
                        try {
                            val result = ApiClient.apiService.getGameConfigInfo(GameManager.getGameConfigInfoParam())
                            Logger.tag("HTTP_LOG")
                            Logger.i("response ${result}")
                            result
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.tag("HTTP_LOG")
                            Logger.e("request error:${e.message}")
                            ApiException.checkException(e).toResponse()
                        }
                    }
                }
                // Only code 0 with non-null data is stored and posted; anything else waits for the
                // next round.
                if (response.code == 0) {
                    response.data?.let {
                        PMMKV.getInstance().getMmkv()?.encode("game_config", GsonUtils.toJson(it))
                        GameManager.onGetGameConfigInfoSuccess()
                        // The value is posted because this code runs on an IO thread, not the main
                        // thread.
                        externalLiveData.postValue(it)
                    }
                }
                // 5 × 60 × 1000 = 300,000 ms. The first request runs immediately, and cancelling
                // the scope interrupts this wait.
                delay(5 * 60 * 1000L)
            }
        }
        scope = newScope
        return externalLiveData
    }
}
