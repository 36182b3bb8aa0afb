/*
 * Calls the repository's check-auth endpoint with the given body and posts the whole response,
 * successful or not, to the caller's LiveData.
 */
package com.cloud.viewmodel

import com.zennorio.xianjian.mi.bean.CheckAuthBean
import unnamed.FastLoginViewModel

suspend fun FastLoginViewModel.checkAuthAndPost(
    body: okhttp3.RequestBody,
    result: androidx.lifecycle.MutableLiveData<com.cloud.common.net.entity.ApiResponse<CheckAuthBean>>
) {
    val response = repository.checkAuth(body)
    result.postValue(response)
}
