/*
 * Requests the user's status and posts the response data, or null on failure, to userStatus from a
 * coroutine in viewModelScope. The request starts only when MilinkAccount.getInstance() is
 * non-null; otherwise nothing is posted.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennorio.xianjian.mi.bean.UserStatusBean
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher

class UserStatusModel : BaseViewModel() {

    val userStatus = MutableLiveData<UserStatusBean>()

    /**
     * 请求用户状态
     */
    fun requestUserStatus() {
        if (MilinkAccount.getInstance() != null) {
            CoroutineLauncher.launch(viewModelScope) {
                val response =
                    repository.getUserStatus()
                if (response.isSuccess) {
                    userStatus.postValue(response.data)
                } else {
                    userStatus.postValue(null)
                }
            }
        }
    }
}
