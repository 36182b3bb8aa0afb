/*
 * Holds check-in status for the UI: fetchCheckInStatus requests it on Dispatchers.IO when the game
 * is logged in and ready, then posts either the server response or an error result into
 * checkInStatus.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope

import com.zennorio.xianjian.mi.bean.CheckInStatus
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.BaseViewModel

import unnamed.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import network.ApiClient

class ActivityViewModel: BaseViewModel() {

    var checkInStatus: UnPeekLiveData<ResponseResult<CheckInStatus>> =
        UnPeekLiveData()

    fun fetchCheckInStatus() {
        if (GameManager.isLoggedIn() && GameManager.isReady()) {
            viewModelScope.launch {
                val res = withContext(Dispatchers.IO) {
                    supervisorScope {
                        // A thrown request is logged and turned into an error ResponseResult
                        // through ApiException, so observers still receive a value instead of the
                        // coroutine failing.
                        val res = try {
                            ApiClient.getApiService().getCheckInStatus("GC")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Logger.tag("HTTP_LOG")
                            Logger.e("request error:${e.message}")
                            return@supervisorScope ApiException.from(e).toResponse<CheckInStatus>()
                        }
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $res")
                        res
                    }
                }
                checkInStatus.postValue(res)
            }
        } else {
            // When not logged in or not ready, code -1 with an empty message and no data is
            // posted, and no request is made.
            checkInStatus.postValue(ResponseResult(-1, "", null))
        }
    }

}
