/*
 * Sends a real-name registration request built from the given JSON object and posts the
 * repository's response into the caller's LiveData.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.RealNameRegisterBean
import org.json.JSONObject
import unnamed.RealNameRegisterViewModel
import unnamed.toJsonBody

suspend fun RealNameRegisterViewModel.requestRegisterResult(
    bodyJsonObject: JSONObject, result: MutableLiveData<ApiResponse<RealNameRegisterBean>>
) {
    // postValue lets this suspend function finish off the main thread.
    result.postValue(
        repository.realNameRegister(toJsonBody(bodyJsonObject.toString()))
    )
}
