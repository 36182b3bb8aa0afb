/*
 * Holds the current user's status in LiveData and refreshes it on demand. requestUserStatus reads
 * the account, fetches the status on the IO dispatcher inside viewModelScope, logs the outcome and
 * posts the result, so observers get the bean or null. Nothing is requested when no account
 * instance exists.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennorio.xianjian.mi.bean.UserStatusBean
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import unnamed.Logger
import network.ApiClient

class UserStatusModel : BaseViewModel() {
    private val _userStatus = MutableLiveData<UserStatusBean>()

    val userStatus get() = _userStatus
    fun requestUserStatus() {
        val account = MilinkAccount.getInstance() ?: return
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val res = try {
                        ApiClient.get().getUserStatus(account.base64Uuid, account.serviceToken)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:${e.message}")
                        // A thrown error becomes a response here, so the code check below handles
                        // it like any server reply.
                        return@supervisorScope ApiException.from(e).toResponse<UserStatusBean>()
                    }
                    Logger.tag("HTTP_LOG")
                    Logger.i("response $res")
                    res
                }
            }
            // Only code 0 posts the data; any other code posts null, clearing the status.
            if (result.code == 0) {
                _userStatus.postValue(result.data)
            } else {
                _userStatus.postValue(null)
            }
        }
    }
}
