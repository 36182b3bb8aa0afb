/*
 * Loads the system config into LiveData and runs a cloud login whose outcome goes back through
 * caller-supplied callbacks. configV2 wraps the config request in a flow, so a failed response
 * becomes an ApiException that retryWithPolicy sees. loginV2 calls the login endpoint and, on
 * success, hands the returned UserResourcesInfo to handleLoginResult, which picks the success,
 * real-name or failure callback. Each login branch also reports a tracking event timed from the
 * start of loginV2.
 */
package com.cloud.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.ApiException
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.V2SystemConfig
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.utils.retryWithPolicy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import unnamed.BaseViewModel

class HomeViewModel : BaseViewModel() {

    /**
     * Returns the LiveData at once. Its value arrives later through postValue from viewModelScope,
     * so observers see nothing until the request and any retries finish.
     */
    fun configV2(): LiveData<ApiResponse<V2SystemConfig>> {

        val liveData = ExternalLiveData<ApiResponse<V2SystemConfig>>()
        val retryFlow = flow<ApiResponse<V2SystemConfig>> {
            val fGameId = GameInfoManager.getInstance().gameId
            val launchChannelId = AppGlobal.getInstanceLazy().launchChannelId
            val appId = GameInfoManager.getInstance().appId
            // A null appId is sent as an empty string.
            val response = repository.fetchSystemConfig(launchChannelId, fGameId, appId ?: "")
            // Throwing here instead of emitting turns a non-success response into a flow error
            // that the retry policy can act on.
            if (!response.isSucceed()) {
                throw ApiException(response.code, response.message)
            }
            emit(response)
        }


        viewModelScope.launch {
            retryFlow.retryWithPolicy()
                .catch {
                    // An ApiException is turned back into a response so observers still get the
                    // failure code. Any other error ends the flow without posting a value.
                    if (it is ApiException) {
                        emit(it.toResponse())
                    }
                }
                .collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    //登录游戏（含token校验）
    suspend fun loginV2(
        loginParams: LoginParams,
        isRealNameVerify: Boolean,//是否为实名校验处理,不是的话,就是正常登录处理
        onLogin: (fUid: Long, token: String) -> Unit,
        onSuccess: () -> Unit,//回调成功
        onFail: (Int, String, String) -> Unit,//回调失败:回调错误code
        onRealName: () -> Unit,//回调实名
    ) {
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "login_api")
        // Passed on as startTs, so every report measures the time since the login began.
        val startTime = SystemClock.elapsedRealtime()

        val loginApiResponse = repository.loginCloudServerV2(
            loginParams.userId ?: "",
            loginParams.token ?: "",
            loginParams.openId ?: "",
            loginParams.session ?: "",
        )

        if (loginApiResponse.isSucceed()) {
            //登录成功
            loginApiResponse.data?.let {//登录成功,校验返回的UserResourcesInfo
                handleLoginResult(it, isRealNameVerify, onLogin, onSuccess, onFail, onRealName, startTime)
            }

        } else {
            // The server code goes both to onFail and, as a string, to the "login_api" report.
            var errorCode = loginApiResponse.code
            onFail(
                errorCode,
                "[loginApiV2]${loginApiResponse.message}",
                "[loginApiV2]"
            )
            AppProcessTrack.reportEvent(
                "login_api",
                false,
                startTime,
                errorCode.toString(),
                loginType = AccountManger.getInstance().loginType
            )
        }
    }

    /**
     * onLogin always runs first with the parsed uid and token. After it, exactly one of
     * onRealName, onSuccess or onFail runs. isRealNameVerify only changes which events are
     * reported.
     */
    suspend fun handleLoginResult(
        userResourcesInfo: UserResourcesInfo,
        isRealNameVerify: Boolean,
        onLogin: (fUid: Long, token: String) -> Unit,
        onSuccess: () -> Unit,//回调成功
        onFail: (errorCode: Int, loginApiV2: String, s: String) -> Unit,
        onRealName: () -> Unit,
        startTs: Long,
    ) {
        // A userId that does not parse gives 0, which the check below treats as invalid.
        val fUid = userResourcesInfo.userId.toLongOrDefault(0)
        val interval = userResourcesInfo.token
        onLogin.invoke(fUid, interval)
        val loginType = AccountManger.getInstance().loginType
        // If the user is not real-name verified, onRealName runs whatever the uid and token are.
        if (!userResourcesInfo.realName) {//未实名
            if (isRealNameVerify) {
                AppProcessTrack.reportEvent(
                    "realName_check",
                    false,
                    startTs,
                    loginType = loginType
                )
            } else {
                AppProcessTrack.reportEvent(
                    "login_api",
                    true,
                    startTs,
                    loginType = loginType,
                    month_card = 1
                )
            }
            onRealName.invoke()
        } else {//实名
            // Example: userId "abc" gives fUid 0, so even with a token this goes to the failure
            // branch and onFail gets code -1.
            if (fUid != 0L && !TextUtils.isEmpty(interval)) {//token校验
                if (isRealNameVerify) {
                    AppProcessTrack.reportEvent(
                        "realName_check",
                        true,
                        startTs,
                        loginType = loginType
                    )
                } else {

                    // A normal login reports both the login and the real-name check as succeeded.
                    AppProcessTrack.reportEvent(
                        "login_api",
                        true,
                        startTs,
                        loginType = loginType,
                        month_card = 2
                    )
                    AppProcessTrack.reportEvent(
                        "realName_check",
                        true,
                        startTs,
                        loginType = loginType
                    )
                }
                onSuccess.invoke()
            } else {
                // A verified user with uid 0 or an empty token is reported as a failed login with
                // code "61".
                AppProcessTrack.reportEvent(
                    "login_api",
                    false,
                    startTs,
                    "61",
                    loginType = loginType
                )
                onFail.invoke(-1, "[loginApiV2] fUid:$fUid 和 token:$interval 有误", "[loginApiV2]")
            }
        }
    }

    /**
     * Posts the whole response, successful or not, to the given LiveData, with no retry and no
     * success check.
     */
    private fun getUserInfo(
        base64Uuid: String,
        gameId: String,
        liveData: ExternalLiveData<ApiResponse<UserInfoBean>>
    ) {
        viewModelScope.launch {
            val response = repository.getUserInfo(base64Uuid, gameId)
            liveData.postValue(response)
        }
    }

}
