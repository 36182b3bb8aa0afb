/*
 * Fetches the key description for one game from the repository and posts the response into the
 * supplied LiveData.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.TvKeyDescBean
import unnamed.TvKeyDescViewModel

suspend fun TvKeyDescViewModel.requestGameKeyDesc(gameId: String, result: MutableLiveData<ApiResponse<TvKeyDescBean>>) {
    result.postValue(repository.getGameKeyDescInfo(gameId))
}
