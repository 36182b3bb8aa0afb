/*
 * Fetches key map info for one game and posts the repository's response into the caller's
 * LiveData.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.TvKeyMapInfo
import unnamed.TvKeyMapViewModel

suspend fun TvKeyMapViewModel.requestKeyMapInfo(
    gameId: String, result: MutableLiveData<ApiResponse<TvKeyMapInfo>>
) {
    result.postValue(repository.getKeyMapInfo(gameId))
}
