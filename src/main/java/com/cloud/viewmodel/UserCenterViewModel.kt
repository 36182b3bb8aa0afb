/*
 * Loads member status, user info and consumption records for the user center. Each request runs as
 * a coroutine in viewModelScope through CoroutineLauncher, and results are published with
 * postValue. Member status and user info go to shared fields. Consumption records get a new
 * LiveData on each call. A failed status request posts null, so observers must handle null.
 * getUserInfo calls the same status endpoint as getMemberStatus and saves the data to
 * UserInfoManager before posting it.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.DurationRecordBean
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger

class UserCenterViewModel : BaseViewModel() {

    /**
     * Set only by getUserInfo, and set to null when that request fails.
     */
    val userInfoLiveData = UnPeekLiveData<UserInfoBean>()

    /**
     * Both getMemberStatus and getMemberStatusByFUid write here, so an observer cannot tell which
     * call posted the latest value.
     */
    val memberStatusLiveData = UnPeekLiveData<UserInfoBean>()

    /**
     * 获取消费记录，结果通过返回的 LiveData 发布
     */
    fun getConsumeRecordV2(
        page: Int,
        resourceId: String = "500,1000"
    ): MutableLiveData<ApiResponse<DurationRecordBean>> {
        // A new instance on each call, so each caller sees only its own page's response; it is
        // returned before the request finishes.
        val liveData = MutableLiveData<ApiResponse<DurationRecordBean>>()
        CoroutineLauncher.launch(viewModelScope) {
            val response =
                repository.getConsumeRecordV2(MilinkAccount.getInstance().base64Uuid, page, resourceId)
            Logger.log("$response")
            // Posted whether or not the response succeeded, so the caller must check it.
            liveData.postValue(response)
        }
        return liveData
    }

    /**
     * 请求会员状态
     */
    fun getMemberStatus() {
        CoroutineLauncher.launch(viewModelScope) {
            val memberStatusResponse =
                repository.getMemberStatus(
                    MilinkAccount.getInstance().base64Uuid,
                    GameInfoManager.getInstanceLazy().getGameId()
                )
            if (memberStatusResponse.isSuccess) {
                val isMemberStatus = memberStatusResponse.data
                memberStatusLiveData.postValue(isMemberStatus)
            } else {
                memberStatusLiveData.postValue(null)
            }
        }
    }

    fun getMemberStatusByFUid() {
        CoroutineLauncher.launch(viewModelScope) {
            val memberStatusResponse =
                repository.getMemberStatus(MilinkAccount.getInstance().base64Uuid)
            if (memberStatusResponse.isSuccess) {
                val isMemberStatus = memberStatusResponse.data
                memberStatusLiveData.postValue(isMemberStatus)
            } else {
                memberStatusLiveData.postValue(null)
            }
        }
    }

    fun getUserInfo() {
        CoroutineLauncher.launch(viewModelScope) {
            val memberStatusResponse =
                repository.getMemberStatus(
                    MilinkAccount.getInstance().base64Uuid,
                    GameInfoManager.getInstanceLazy().getGameId()
                )
            if (!memberStatusResponse.isSuccess) {
                userInfoLiveData.postValue(null)
            } else {
                // Store the user info on the dispatcher before publishing it
                CoroutineLauncher.withContextResult(Dispatchers.IO) {
                    UserInfoManager.getInstanceLazy()
                        .setUserInfo(memberStatusResponse.data)
                }
                // Posting after the IO block returns means observers that read UserInfoManager
                // already see the new data.
                userInfoLiveData.postValue(memberStatusResponse.data)
            }
        }
    }
}
