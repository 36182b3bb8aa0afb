/*
 * Fetches game records for base64Uid, passing size straight to the repository, and posts the
 * response into result.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.GameRecordBean
import unnamed.TvMineViewModel

suspend fun TvMineViewModel.requestGameRecord(
    base64Uid: String, size: Int, result: MutableLiveData<ApiResponse<GameRecordBean>>
) {
    result.postValue(repository.getGameRecord(base64Uid, size))
}
