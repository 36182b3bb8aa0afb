/*
 * Publishes the user's check-in status to observers of checkInStatus. fetchCheckInStatus asks the
 * repository inside viewModelScope only when the user is logged in and check-in is enabled.
 * Otherwise it posts a failed response with code -1.
 */
package com.cloud.viewmodel

import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.CheckInStatus
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher

class ActivityViewModel : BaseViewModel() {

    var checkInStatus = UnPeekLiveData<ApiResponse<CheckInStatus>>()

    fun fetchCheckInStatus() {
        if (UserInfoManager.currentUser().isLoggedIn && AppGlobal.current().isCheckInEnabled) {
            CoroutineLauncher.launch(viewModelScope) {
                val result = repository.getCheckInStatus()
                checkInStatus.postValue(result)
            }
        } else {
            // Posting a failure instead of nothing means every call yields an observable result,
            // even when no request is made.
            checkInStatus.postValue(ApiFailedResponse(-1, ""))
        }
    }
}
