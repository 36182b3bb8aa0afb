/*
 * Requests a fresh service token through the repository and posts the complete response to the
 * given LiveData. postValue lets it run from any thread.
 */
package com.cloud.viewmodel

import com.zennorio.xianjian.mi.bean.RefreshServiceTokenBean
import unnamed.FastLoginViewModel

suspend fun FastLoginViewModel.refreshServiceTokenAndPost(
    body: okhttp3.RequestBody,
    result: androidx.lifecycle.MutableLiveData<com.cloud.common.net.entity.ApiResponse<RefreshServiceTokenBean>>
) {
    val response = repository.refreshServiceToken(body)
    result.postValue(response)
}
