/*
 * Fetches the game record for the given id and count through the repository, then posts the
 * response into the supplied live data.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.GameRecordBean

private suspend fun MineViewModel.requestGameRecordTv(
    base64Uid: String,
    size: Int,
    result: MutableLiveData<ApiResponse<GameRecordBean>>
) {
    result.postValue(repository.getGameRecord(base64Uid, size))
}
