/*
 * Runs the Mi game-center SDK login for one activity in two ways. loginWithCallbacks hands the
 * SDK's uid and session id straight to the caller. loginWithCoroutineScope first exchanges them
 * with the business server for a UserResourcesInfo. Both ways store the caller's callbacks in
 * fields, register a listener on the shared MiAuthLoginWrap singleton and then start login. The
 * result comes back through dispatchLoginResult or dealLoginFinish, where code 0 with non-null
 * account info is the only success case. release clears the singleton's listener.
 */
package com.cloud.mobile.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import com.cloud.business.net.BusinessRepository
import com.cloud.common.track.AppEventTrack
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo

class MiAuthLogin(private val mActivity: FragmentActivity) : LifecycleObserver {

    private var loginProcessListener: OnLoginProcessListener? = null

    /**
     * failureCallback below is shared by both login ways, so whichever login method ran last owns
     * it.
     */
    private var successCallback: ((uid: String, sessionId: String) -> Unit)? = null
    private var failureCallback: ((code: Int, msg: String) -> Unit)? = null

    private var userInfoCallback: ((UserResourcesInfo) -> Unit)? = null
    /**
     * Set only by loginWithCoroutineScope; if it is null, the server exchange in dealLoginFinish
     * never runs and no callback fires.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * 登录
     * @param onSuccess 成功
     * @param onFailure 失败
     */
    fun loginWithCallbacks(onSuccess: ((uid: String, sessionId: String) -> Unit), onFailure: ((code: Int, msg: String) -> Unit)) {
        MiCommplatform.getInstance().onUserAgreed(mActivity.applicationContext)
        this.successCallback = onSuccess
        this.failureCallback = onFailure

        loginProcessListener = OnLoginProcessListener { code, accountInfo ->
            dispatchLoginResult(code, accountInfo)
        }

        // The singleton keeps one listener, so registering here replaces any listener from an
        // earlier login that has not finished.
        MiAuthLoginWrap.getInstance().addLoginProcessListener(loginProcessListener)
        MiAuthLoginWrap.getInstance().startLogin(mActivity)
    }

    /**
     * Code 0 with null info becomes (-1, "登录失败！"). Any other code, such as -1024 from the SDK exit
     * path, is passed through with "登录异常～".
     */
    private fun dispatchLoginResult(code: Int, miAccountInfo: MiAccountInfo?) {
        if (code == 0) {
            if (miAccountInfo == null) {
                failureCallback?.invoke(-1, "登录失败！")
                return
            }
            val mUid = miAccountInfo.uid
            val mSessionId = miAccountInfo.getSessionId()
            successCallback?.invoke(mUid, mSessionId)
        } else {
            failureCallback?.invoke(code, "登录异常～")
        }
    }

    /**
     * 登录
     * @param onSuccess 成功
     * @param onFailure 失败
     */
    fun loginWithCoroutineScope(
        coroutineScope: LifecycleCoroutineScope,
        onSuccess: ((userInfo: UserResourcesInfo) -> Unit),
        onFailure: ((code: Int, msg: String) -> Unit)
    ) {
        MiCommplatform.getInstance().onUserAgreed(mActivity.applicationContext)
        // 发起登录
        AppEventTrack.getInstance().trackDevelop(1011)

        this.userInfoCallback = onSuccess
        this.failureCallback = onFailure
        this.lifecycleScope = coroutineScope

        loginProcessListener = OnLoginProcessListener { code, miAccountInfo ->
            dealLoginFinish(code, miAccountInfo)
        }

        MiAuthLoginWrap.getInstance().addLoginProcessListener(loginProcessListener)
        MiAuthLoginWrap.getInstance().startLogin(mActivity)
    }

    /**
     * 根据登录结果处理结果
     */
    private fun dealLoginFinish(code: Int, miAccountInfo: MiAccountInfo?) {
        if (code == 0) {
            // 登录成功
            if (miAccountInfo == null) {
                failureCallback?.invoke(-1, "登录失败！")
                return
            }
            AppEventTrack.getInstance().trackDevelop(1012)
            // 获取用户uid
            val mUid = miAccountInfo.uid
            // 获取会话sessionID
            val mSessionId = miAccountInfo.getSessionId()
            val dataRepository = BusinessRepository.getInstance()
            // launchWhenResumed holds the server call while the lifecycle is below RESUMED and
            // cancels it when the lifecycle is destroyed.
            lifecycleScope?.launchWhenResumed {
                val resp = dataRepository.loginCloudServerV2(openId = mUid, session = mSessionId)
                // A success response whose data is not a UserResourcesInfo still falls to the
                // failure branch with resp.code.
                if (resp.isSuccess && resp.data is UserResourcesInfo) {
                    userInfoCallback?.invoke(resp.data as UserResourcesInfo)
                } else {
                    // A null server message is passed on as an empty string.
                    failureCallback?.invoke(resp.code, resp.message ?: "")
                }
            }

        } else {
            // 登录失败
            AppEventTrack.getInstance().trackDevelop(1013)
            failureCallback?.invoke(code, "登录异常～")
        }
    }

    /**
     * Clears whatever listener the singleton holds, even one registered by another instance, so a
     * later SDK result reaches no one; the stored callbacks stay set.
     */
    fun release() {
        MiAuthLoginWrap.getInstance().clearListener()
        this.loginProcessListener = null
    }
}
