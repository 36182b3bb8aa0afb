/*
 * Fetches app registration info for a package and compliance info for a game through the
 * repository, but only while an account instance exists. requestAppRegisInfo hands back a new
 * LiveData per call that a coroutine fills later, while requestGameCompliance posts into the
 * shared gameComplianceInfo field.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope

import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.AppRegisBean
import com.zennorio.xianjian.mi.bean.GameComplianceInfo
import com.welbenia.common.manager.MilinkAccount

import kotlinx.coroutines.launch

import unnamed.BaseViewModel

class GameStartTipViewModel : BaseViewModel() {
    val gameComplianceInfo = UnPeekLiveData<ApiResponse<GameComplianceInfo>>()

    fun requestAppRegisInfo(packageName: String): MutableLiveData<ApiResponse<AppRegisBean>> {
        val apiResponse = MutableLiveData<ApiResponse<AppRegisBean>>()
        // Without an account instance no request starts, so the returned LiveData never receives a
        // value.
        if (MilinkAccount.getInstance() != null) {
            viewModelScope.launch {
                val response: ApiResponse<AppRegisBean>? = repository.getAppRegisInfo(packageName)
                // The repository result is nullable, so observers can receive null.
                apiResponse.postValue(response)
            }
        }

        return apiResponse
    }
    fun requestGameCompliance(gameId: String) {
        if (MilinkAccount.getInstance() != null) {
            viewModelScope.launch {
                val response = repository.getGameComplianceInfo(gameId)
                gameComplianceInfo.postValue(response)
            }
        }
    }
}
