/*
 * Handles the home screen's account binding, config and user-info fetches, and the cloud login
 * sequence. The fetches return LiveData at once and post the result later from viewModelScope.
 * loginV2 calls the login API and hands any returned UserResourcesInfo to processUserLoginAfter.
 * That method checks real-name status, validates uid and token, then loads game user info into
 * GameManager. Each stage reports its timing to AppProcessTrack and its outcome through the
 * caller's callbacks.
 */
package com.zennorio.xianjian.mi.viewmodel

import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.V2SystemConfig
import com.zennorio.xianjian.mi.manager.AppInitManager
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.repository.DataRepository
import unnamed.Logger
import com.zennorio.xianjian.mi.utils.flowEx
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel

import cache.LocalCacheManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import okhttp3.internal.toLongOrDefault

class HomeViewModel : BaseViewModel() {


    /**
     * The uid is turned into a string before storing. If the store throws, initUpgrade runs and
     * the store is retried once. A second failure is not caught and propagates.
     */
    fun bindMilinkAccount() {
        val account = "${MilinkAccount.getInstance().uid}";
        try {
            LocalCacheManager.getInstance().store.putAccount(MiApplication.getInstance(), account)
        } catch (e: Exception) {
            AppInitManager.initUpgrade(MiApplication.getInstance())
            LocalCacheManager.getInstance().store.putAccount(MiApplication.getInstance(), account)
        }
    }

    /**
     * A response that is not a success is thrown as ApiException so that the catch below can turn
     * it back into a response.
     */
    fun configV2(): LiveData<ResponseResult<V2SystemConfig>> {
        val liveData = ExternalLiveData<ResponseResult<V2SystemConfig>>()
        val flow = flow {
            val responseResult = DataRepository.instance.fetchConfigV2()
            if (responseResult.isSucceed) {
                emit(responseResult)
            } else {
                throw ApiException(responseResult.code, responseResult.message)
            }
        }
        // Only ApiException is emitted again as a response. Any other error ends the flow with no
        // value, so observers of the returned LiveData never receive anything.
        viewModelScope.launch { flow.flowEx().catch {
            if (it is ApiException) {
                emit(it.toResponse<V2SystemConfig>())
            }
        }.collect { liveData.postValue(it) } }
        return liveData;
    }


    /**
     * 获取用户信息
     */
    fun getUserInfo(gameId: String, base64Uuid: String): LiveData<ResponseResult<UserInfoBean>> {
        val liveData = ExternalLiveData<ResponseResult<UserInfoBean>>()
        // Whatever the repository returns, success or not, is posted unchanged. Callers must check
        // isSucceed themselves.
        viewModelScope.launch {
            val responseResult = DataRepository.instance.acquireUserInfo(gameId, base64Uuid)
            liveData.postValue(responseResult)
        }
        return liveData
    }


    /**
     * 接口V2 用户登录
     */
    suspend fun loginV2(
        loginParams: LoginParams,
        isRealNameVerify : Boolean,
        onLogin: (Long, String) -> Unit,
        onSuccess: () -> Unit,
        onFail: (Int, String, String) -> Unit,
        onRealName: () -> Unit
    ) {
        // The link is marked before the network call. loginStart is only used when the API call
        // fails.
        AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_CHECK, "login_api");

        // 耗时计算
        val loginStart = SystemClock.elapsedRealtime();

        val responseResult = DataRepository.instance.loginCloudServerV2(loginParams.userId, loginParams.token, loginParams.openId, loginParams.session);
        if (responseResult.isSucceed) {
            // A successful response with null data invokes none of the callbacks.
            responseResult.data?.let { processUserLoginAfter(it, isRealNameVerify, onLogin, onSuccess, onFail, onRealName); }
        } else {
            // onFail runs before the failure is tracked. Both the message and the tag carry the
            // "[loginApiV2]" prefix.
            onFail(responseResult.code, "[loginApiV2]" + responseResult.message, "[loginApiV2]")
            AppProcessTrack.trackLink(
                "login_api",
                false,
                loginStart,
                responseResult.code.toString(),
                0,
                GameManager.getTrackType()
            );
        }
    }


    /**
     * 用户登录成功后的处理
     */
    suspend fun processUserLoginAfter(
        userResourcesInfo: UserResourcesInfo,
        isRealNameVerify : Boolean,
        onLogin: (Long, String) -> Unit,
        onSuccess: () -> Unit,
        onFail: (Int, String, String) -> Unit,
        onRealName: () -> Unit
    ){
        // Timing restarts here, so tracked durations cover only this method, not the API call in
        // loginV2.
        AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_CHECK, "login_api");
        // 耗时计算
        val loginStart = SystemClock.elapsedRealtime();
        // A userId that cannot be parsed, such as "abc", becomes 0L. That value then fails the
        // check below.
        val fUid = userResourcesInfo.userId.toLongOrDefault(0L);
        val token = userResourcesInfo.token;
        // onLogin runs before any validation, so it may receive 0L or an empty token.
        onLogin.invoke(fUid, token)
        // A user without real-name status is tracked differently depending on isRealNameVerify. In
        // both cases onRealName runs and the user-info fetch is skipped.
        if (!userResourcesInfo.realName) {
            if(isRealNameVerify){
                AppProcessTrack.trackLink("realName_check", false,  loginStart, null, 0, GameManager.getTrackType());
            }else{
                AppProcessTrack.trackLink("login_api", true,  loginStart,  null, 0, GameManager.getTrackType(), 0, null, null, 1);
            }
            onRealName.invoke()
            return;
        }
        // This check only happens once the real-name check has passed.
        if (fUid == 0L || TextUtils.isEmpty(token)) {
            AppProcessTrack.trackLink("login_api", false,  loginStart, "61", 0, GameManager.getTrackType());
            onFail.invoke(-1, "[loginApiV2] fUid:" + fUid + " 和 token:" + token + " 有误", "[loginApiV2]")
            return;
        }

        // Both branches record realName_check as successful. Only the non-verify branch also
        // records login_api.
        if(isRealNameVerify){
            AppProcessTrack.trackLink("realName_check", true,  loginStart, null, 0, GameManager.getTrackType());
        }else{
            // 已实名认证
            AppProcessTrack.trackLink("login_api", true,  loginStart, null, 0, GameManager.getTrackType(), 0, null, null, 2);
            AppProcessTrack.trackLink("realName_check", true,  loginStart, null, 0, GameManager.getTrackType());
        }

        // region 获取用户游戏信息
        Logger.info("获取用户游戏信息")
        AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_CHECK, "cloudUser_api");
        val userInfoStart = SystemClock.elapsedRealtime();
        // The game id and uuid come from GameManager and MilinkAccount, not from loginParams or
        // userResourcesInfo.
        val resultUserInfo = DataRepository.lazyInstance
            .acquireUserInfo(GameManager.getGameId(), MilinkAccount.getInstance().base64Uuid)

        if(resultUserInfo.isSucceed){
            // The data is saved before onSuccess, so callbacks can read it back through
            // GameManager.getUserInfo.
            GameManager.saveUserInfo(resultUserInfo.data)
            onSuccess.invoke()
            val userInfo = GameManager.getUserInfo();
            val priorityQueuedTimes = userInfo?.priorityQueuedTimes ?: 0;
            val priorityQueuedSavedSeconds = userInfo?.priorityQueuedSavedSeconds ?: 0;
            // sdkUserType is shifted up by one for tracking, so 0 is reported as "1". It stays
            // null when no user info is stored.
            val userType = userInfo?.sdkUserType?.let { (it + 1).toString() };
            val startTime = userInfo?.lastLoginTime;
            AppProcessTrack.trackLink("cloudUser_api", true,  userInfoStart, null, priorityQueuedTimes, 0,0, userType, startTime, 0, 0, priorityQueuedSavedSeconds)
        }else {
            onFail.invoke(resultUserInfo.code, "[cloudUser_api]" + resultUserInfo.message, "[cloudUser_api]")
            // The failure is tracked with a start time of 0 rather than userInfoStart.
            AppProcessTrack.trackLink("cloudUser_api", false, 0, resultUserInfo.code.toString())
        }
        // endregion
    }




}
