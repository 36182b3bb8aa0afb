/*
 * Runs user-center HTTP requests on the IO dispatcher and hands the results to observers through
 * LiveData. Each method follows the same path: launch in viewModelScope, build the service, call
 * one endpoint inside a try/catch within supervisorScope, turn any Throwable into an error
 * response, log it, then post the result. Member-status and user-info calls publish to shared
 * fields, posting data when code is 0 and null otherwise. Consume-record calls instead return a
 * new LiveData for each call, carrying the whole ResponseResult so the caller reads the code
 * itself. Both member-status methods write the same field, so whichever request posts last decides
 * what observers see.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennorio.xianjian.mi.bean.DurationRecordBean
import com.zennorio.xianjian.mi.bean.UserConsumeBean
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.ToastHelper
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

class UserCenterViewModel:BaseViewModel() {

    /**
     * Holds the latest getUserInfo outcome: the parsed bean on success, null after any failure.
     */
    val userInfo =  MutableLiveData<UserInfoBean?>()
    val memberStatus =  MutableLiveData<UserInfoBean?>()
    /**
     * Starts at 0 and is only read by getUserConsumeRecordOfCurrentPage; nothing in this class
     * changes it, so callers must set it before paging.
     */
    var page = 0

    /**
     * Identifies the user with the account uuid plus GameManager.getUserId(), which is passed in
     * the argument named token.
     */
    fun getMemberStatus() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val response = try {
                        val service = ApiClient.apiService()
                        val userId = MilinkAccount.getInstance().base64Uuid
                        val token = GameManager.getUserId()
                        service.getMemberStatus(userId,token)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.setTag("HTTP_LOG")
                        Logger.error("request error:" + e.message)
                        // Returning from supervisorScope with a converted error keeps the block's
                        // type as ResponseResult<UserInfoBean>. This lets the code check below
                        // treat thrown exceptions and server-reported errors the same way.
                        return@supervisorScope ApiException.fromThrowable(e).toResponse<UserInfoBean>()
                    }
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                }
            }
            // Any non-zero code, whether from the server or from a caught exception, clears
            // observers to null rather than leaving a stale status.
            if(result.code==0){//成功
                memberStatus.postValue(result.data)
            }else{
                memberStatus.postValue(null)
            }
        }
    }

    /**
     * Sends only the account uuid. It posts to the same memberStatus as getMemberStatus, so
     * observers cannot tell which request produced a value.
     */
    fun getMemberStatusByFUid() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val response = try {
                        val service = ApiClient.apiService()
                        val userId = MilinkAccount.getInstance().base64Uuid
                        service.getMemberStatusByFUid(userId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.setTag("HTTP_LOG")
                        Logger.error("request error:" + e.message)
                        return@supervisorScope ApiException.fromThrowable(e).toResponse<UserInfoBean>()
                    }
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                }
            }
            if(result.code==0){//成功
                memberStatus.postValue(result.data)
            }else{
                memberStatus.postValue(null)
            }
        }
    }


    /**
     * The returned LiveData is empty when handed back; its single value arrives later through
     * postValue. Errors are posted too, so the caller must check the code.
     */
    fun getUserConsumeRecord(resourceId:String,page:Int): MutableLiveData<ResponseResult<UserConsumeBean>> {
        val data = MutableLiveData<ResponseResult<UserConsumeBean>>()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val response = try {
                        val service = ApiClient.apiService()
                        val userId = MilinkAccount.getInstance().base64Uuid
                        service.getUserConsumeRecord(userId,page,resourceId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.setTag("HTTP_LOG")
                        Logger.error("request error:" + e.message)
                        return@supervisorScope ApiException.fromThrowable(e).toResponse<UserConsumeBean>()
                    }
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                }
            }
            // Logs the final result, including converted errors, before it is delivered.
            Logger.debug(result.toString())
            data.postValue(result)
        }
        return data
    }


    /**
     * Reads the page field once, when called; changing page afterwards does not affect a request
     * already launched.
     */
    fun getUserConsumeRecordOfCurrentPage(resourceId:String): MutableLiveData<ResponseResult<UserConsumeBean>> {

        return getUserConsumeRecord(resourceId,page)
    }


    /**
     * Unlike the other calls, this one authenticates with the account's serviceToken. resourceId
     * falls back to the default string when omitted.
     */
    fun getConsumeRecordV2(page:Int,resourceId:String="500,1000"): MutableLiveData<ResponseResult<DurationRecordBean>> {
        val data = MutableLiveData<ResponseResult<DurationRecordBean>>()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val response = try {
                        val service = ApiClient.apiService()
                        val userId = MilinkAccount.getInstance().base64Uuid
                        val token = MilinkAccount.getInstance().serviceToken
                        service.getConsumeRecordV2(userId,token,page,resourceId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.setTag("HTTP_LOG")
                        Logger.error("request error:" + e.message)
                        return@supervisorScope ApiException.fromThrowable(e).toResponse<DurationRecordBean>()
                    }
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                }
            }
            Logger.debug(result.toString())
            data.postValue(result)
        }
        return data
    }

    /**
     * On success, saves the bean into GameManager and then posts it. On failure, posts null and
     * shows the response message as a toast, which is the only user-visible error in this class.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                supervisorScope {
                    val response = try {
                        val service = ApiClient.apiService()
                        val userId = MilinkAccount.getInstance().base64Uuid
                        val uuid = GameManager.getUserId()
                        service.getUserInfo(userId,uuid,0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.setTag("HTTP_LOG")
                        Logger.error("request error:" + e.message)
                        return@supervisorScope ApiException.fromThrowable(e).toResponse<UserInfoBean>()
                    }
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    response
                }
            }
            if(result.code==0){//成功
                // Stores the bean in GameManager before posting it to userInfo.
                GameManager.saveUserInfo(result.data)
                userInfo.postValue(result.data)
            }else{
                userInfo.postValue(null)
                // The toast is shown for both server errors and exceptions converted by
                // ApiException.
                ToastHelper.showToastMessage(result.message)
            }
        }
    }



}
