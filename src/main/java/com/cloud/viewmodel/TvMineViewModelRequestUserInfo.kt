/*
 * Fetches user info for base64Uid and posts the repository's response into result.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.UserInfoBean
import unnamed.TvMineViewModel

suspend fun TvMineViewModel.requestUserInfo(
    base64Uid: String, result: MutableLiveData<ApiResponse<UserInfoBean>>
) {
    // The game id is read from GameInfoManager at the moment this runs, and the trailing 0 is
    // passed unchanged.
    result.postValue(
        repository.getUserInfo(
            base64Uid, GameInfoManager.getInstanceLazy().gameId, 0
        )
    )
}
