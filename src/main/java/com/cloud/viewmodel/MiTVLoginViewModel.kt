/*
 * Adds an SSO login call to SdkLoginBodyFactory. It builds the body from mid and the service token
 * with the factory's buildRequestBody, sends it through the repository in viewModelScope, and
 * posts the raw response, failures included, into the LiveData the caller supplies.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.SSOLoginBean
import kotlinx.coroutines.launch
import unnamed.SdkLoginBodyFactory

fun SdkLoginBodyFactory.ssoLogin(mid: String, serviceToken: String,
                                 result: MutableLiveData<ApiResponse<SSOLoginBean>?>) {
    viewModelScope.launch {
        val body = buildRequestBody(mid, serviceToken)
        val response = repository.ssoLoginToken(body)
        result.postValue(response)
    }
}
