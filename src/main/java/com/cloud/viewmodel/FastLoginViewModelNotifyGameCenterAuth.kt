/*
 * Sends the game-center auth notification through the repository and posts its response unchanged
 * to the given LiveData. postValue lets this run off the main thread.
 */
package com.cloud.viewmodel

import com.zennorio.xianjian.mi.bean.NotifyGameCenterAuthBean
import unnamed.FastLoginViewModel

suspend fun FastLoginViewModel.notifyGameCenterAuthAndPost(
    body: okhttp3.RequestBody,
    result: androidx.lifecycle.MutableLiveData<com.cloud.common.net.entity.ApiResponse<NotifyGameCenterAuthBean>>
) {
    val response = repository.notifyGameCenterAuth(body)
    result.postValue(response)
}
