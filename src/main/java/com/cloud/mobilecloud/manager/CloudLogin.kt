/*
 * Runs a login flow and reports each outcome to an attached ResultCallback4 as an integer code
 * plus a JSON string, or an empty string. login() either reuses an account, taken from the scheme
 * or from the AccountManger cache, or starts SDK login through the ResultLauncherRegistry. An SDK
 * result travels through loginResultCallback and onAuthResult and gets its openId and session.
 * Both paths end in zennoRioLogin, which calls loginCloudServerV2 inside the attached coroutine
 * scope. attach must be called before login() or onAuthResult, because mCoroutineScope is
 * lateinit.
 */
package com.cloud.mobilecloud.manager

import android.os.SystemClock
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.BusinessRepository
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.track.AppMonitorControlTrack
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.router.mobile.SchemeGameBean
import com.zennorio.xianjian.mi.bean.AuthLoginAccount
import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.network.NetworkHelper
import okhttp3.internal.toLongOrDefault
import unnamed.Logger
import unnamed.ResultCallback4
import unnamed.ResultLauncherRegistry
import unnamed.ScopedListenerBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class CloudLogin(
    private val schemeGameBean: SchemeGameBean, private val mLoginLauncher: ResultLauncherRegistry
) : ScopedListenerBinder{
    private val repository by lazy { BusinessRepository.getInstance() }

    /**
     * Reading this before attach throws UninitializedPropertyAccessException at the first
     * zennoRioLogin.
     */
    private lateinit var mCoroutineScope: CoroutineScope
    /**
     * Every delivery uses ?., so results are dropped silently until attach supplies a listener.
     */
    private var listener: ResultCallback4? = null

    // 是否已经登录
    private var loggedIn = false
    /**
     * Set when SDK login starts, and used by trackOAuthLogin as the start time of the "sdk_login"
     * event.
     */
    private var loginStartTime = 0L

    override fun attach(
        coroutineScope: CoroutineScope,
        listener: ResultCallback4
    ) {
        this.mCoroutineScope = coroutineScope
        this.listener = listener
    }

    /**
     * 检查登录凭证有效性
     */
    private fun hasValidCredentials(fUid: Long, token: String?): Boolean {
        // Both parts must hold: an fUid of 0 or a null or empty token makes the credentials
        // invalid.
        return fUid != 0L && !TextUtils.isEmpty(token)
    }

    /**
     * 登录请求云游游戏账号接口
     */
    protected fun zennoRioLogin(loginParams: LoginParams) {
        mCoroutineScope.launch {
            // Taken before the request so that trackLoginApi can measure how long the request
            // took.
            val startTime = SystemClock.elapsedRealtime()
            // Null parameters become "", so the account path sends an empty openId and session,
            // and the SDK path sends an empty userId and token.
            val result: ApiResponse<UserResourcesInfo> = repository.loginCloudServerV2(
                loginParams.userId ?: "",
                loginParams.token ?: "",
                loginParams.openId ?: "",
                loginParams.session ?: ""
            )
            val info = result.data
            if (result.isSucceed() && info != null) {
                // A non-numeric userId such as "abc" turns into 0, which then fails
                // hasValidCredentials.
                val fUid = info.userId.toLongOrDefault(0)
                val token =
                    info.token
                // On this path only the failure is tracked, with realNameStatus 0 and errorCode
                // 61; the listener gets no callback.
                if (!hasValidCredentials(fUid, token)) {
                    // userId 或 token 为空, 登录失败
                    trackLoginApi(
                        false,
                        startTime,
                        0,
                        LOGIN_RESPONSE_INFO_CAN_NOT_EMPTY
                    )
                    return@launch
                }

                // The fUid and token are delivered before the real-name check, so the listener
                // receives this code even when LOGIN_REAL_NAME_CHECK follows.
                listener?.onResult(LOGIN_SDK_SUCCESS, ArrayMap<String, Any?>().apply {
                    put("fUid", fUid)
                    put("token", token)
                }.toJson())

                // 是否实名认证
                val isRealName = info.realName
                // realNameStatus is 2 for a real-name-verified account and 1 otherwise; failure
                // reports keep the default of 0.
                trackLoginApi(
                    true,
                    startTime,
                    realNameStatus = if (isRealName) 2 else 1,
                )
                if (isRealName) {
                    logMessage("登录 >>> login api 登录成功")
                    // 本地存的账号信息和 login api 返回的 UserId 不一致
                    if (hasLoggedIn()
                        && AccountManger.getInstance().preFUid != 0L
                        && fUid != AccountManger.getInstance().preFUid
                    ) {
                        listener?.onResult(LOGIN_CLEAR_CHACHE, "")
                    } else {
                        trackRealNameCheck(startTime)
                        listener?.onResult(LOGIN_SUCCESS, "")
                    }
                } else {
                    logMessage("登录 >>> login api 需要实名")
                    listener?.onResult(LOGIN_REAL_NAME_CHECK, "")
                }
            } else {
                // 登录失败
                logMessage("登录 >>> login api 调用失败 错误码:${result.code}，错误信息:${result.message}")
                // The server's code is passed to the listener together with its message, and is
                // also tracked as a string.
                trackLoginApi(false, startTime, errorCode = result.code)
                listener?.onResult(
                    LOGIN_ERROR, ArrayMap<String, Any?>().apply {
                        put("errorCode", result.code)
                        put("message", result.message)
                    }.toJson()
                )
            }
        }
    }

    protected fun Map<String, Any?>.toJson(): String {
        return GsonUtils.toJson(this)
    }

    protected fun getListener(): ResultCallback4? {
        return listener
    }

    protected fun getSchemeGameBean(): SchemeGameBean {
        return schemeGameBean
    }

    protected fun hasLoggedIn(): Boolean {
        return loggedIn
    }

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    protected fun logMessage(message: String) {
        // The tag is set again on every call, and each message is prefixed with the concrete
        // subclass name.
        val simpleName = javaClass.simpleName
        Logger.setTag("[cloudLogin]")
        Logger.print("$simpleName --$message")
    }

    protected fun startSdkLogin() {
        logMessage("登录 >>> 开始联运登录逻辑")
        // Recorded before tracking and launching, so the reported sdk_login duration covers the
        // whole SDK step.
        loginStartTime = SystemClock.elapsedRealtime()

        // 写入当前用户登录类型
        AccountManger.getInstance().recordLoginType(2)

        // 打点 关键节点 调起sdk登录界面
        AppProcessTrack.apply {
            reportCheckResult("dp_sdk_login")
            AppEventTrack.getInstance().trackDevelop(1001)
            setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "sdk_login")
        }
        val launch = mLoginLauncher.registerForResult(loginResultCallback)
        launch?.let { mLoginLauncher.unregisterForResult(it) }
    }

    fun login() {
        // The scheme account is used only when a non-zero preFUid is stored and the scheme fUid
        // matches it. With a preFUid of 0, the cached account is always used.
        val account = if (AccountManger.getInstance().preFUid != 0L &&
            schemeGameBean.fUid == AccountManger.getInstance().preFUid
        ) {
            logMessage("登录 >>> scheme中带账号信息且fuid 跟本地缓存一致")
            MilinkAccount.createFromScheme(schemeGameBean)
        } else {
            logMessage("登录 >>> 获取缓存的账号信息")
            AccountManger.getInstance().getCachedAccount()
        }
        if (account != null) {
            // The isLoggedIn flag is consumed here, so a second call with the same account takes
            // the branch that records login type 3.
            if (AccountManger.getInstance().isLoggedIn) {
                logMessage("登录 >>> 本次登录：联运账号 进游戏需要登录场景（特殊场景）")
                AccountManger.getInstance().recordLoginType(2)
                AccountManger.getInstance().isLoggedIn = false
            } else {
                // 使用本地缓存的账号，免登录
                logMessage("登录 >>> 本次登录：联运账号 免登录")
                AccountManger.getInstance().recordLoginType(3)
            }
            zennoRioLogin(LoginParams(account.uuid.toString(), account.serviceToken))
        } else {
            logMessage("登录 >>> 本次登录：联运账号 正常登录")
            // Reached when no account can be resolved; the result then comes back later through
            // loginResultCallback.
            startSdkLogin()
        }
    }

    /**
     * 缺少必要参数
     */
    fun isCredentialMissing(): Boolean {
        // Returns true when the scheme token is null or empty, or when fUid is 0 or negative.
        return TextUtils.isEmpty(schemeGameBean.serviceToken) || schemeGameBean.fUid <= 0
    }

    private val loginResultCallback = ActivityResultCallback<ActivityResult> {
        onLoginResult(it)
    }

    private fun onLoginResult(result: ActivityResult) {
        // If the result carries no data or no "user_info" extra, null goes to onAuthResult, which
        // reports LOGIN_SDK_CHECK_ERROR.
        onAuthResult(result.data?.getParcelableExtra("user_info"))
    }

    /**
     * This is protected, so subclasses can also feed an auth result into it directly.
     */
    protected fun onAuthResult(userInfo: AuthLoginAccount?) {
        if (userInfo != null) {
            val code = userInfo.code
            val message = userInfo.message
            if (userInfo.isSuccess()) {
                logMessage("登录 >>> 联运登录成功")
                // zennoRioLogin only launches a coroutine, so the server outcome reaches the
                // listener separately from the LOGIN_SDK_CHECK_SUCCESS sent next.
                zennoRioLogin(LoginParams(openId = userInfo.openId, session = userInfo.session))
                listener?.onResult(LOGIN_SDK_CHECK_SUCCESS, ArrayMap<String, Any?>().apply {
                    put("openId", userInfo.openId)
                    put("session", userInfo.session)
                }.toJson())
                // This is updated only on success, so a failure report reuses the previous value,
                // which is 0 if no login has succeeded yet.
                loginConsumeTime = userInfo.getLoginConsumeTime()
                trackOAuthLogin(true)
            } else {
                logMessage("登录 >>> 联运登录失败")
                val errorMap = ArrayMap<String, Any?>().apply {
                    put("code", code)
                    put("message", message)
                }
                // Code -1024 maps to its own result code; every other failure code maps to
                // LOGIN_SDK_CHECK_ERROR.
                when (code) {
                    -1024 -> listener?.onResult(LOGIN_OAUTH_ERROR_ACCOUNT_ISSUES, errorMap.toJson())
                    else -> listener?.onResult(LOGIN_SDK_CHECK_ERROR, errorMap.toJson())
                }
                trackOAuthLogin(false, code)
            }
        } else {
            listener?.onResult(LOGIN_SDK_CHECK_ERROR, "")
            AppEventTrack.getInstance().trackDevelop(1004)
        }
    }

    /**
     * @param errorCode 错误码
     */
    private fun trackLoginApi(
        isSuccess: Boolean, startTime: Long, realNameStatus: Int = 0, errorCode: Int = 0
    ) {
        // loginType is read when the report is made, so it reflects the latest recordLoginType
        // call made by login() or startSdkLogin().
        val loginType = AccountManger.getInstance().loginType
        AppProcessTrack.reportCheckEvent(
            "login_api",
            isSuccess,
            startTime,
            realName_status = realNameStatus,
            loginType = loginType,
            errorCode = errorCode.toString()
        )
    }

    private fun trackRealNameCheck(startTime: Long) {
        val loginType = AccountManger.getInstance().loginType
        AppProcessTrack.reportCheckEvent("realName_check", true, startTime, loginType = loginType)
    }

    private var loginConsumeTime = 0L

    // region 联运SDK登录请求结果打点
    private fun trackOAuthLogin(isSuccess: Boolean, code: Int = 0) {
        // Both branches send the same service-quality, check and tip events. Failure also reports
        // an API error and adds error_code to the tip.
        if (isSuccess) {
            AppMonitorControlTrack.instance.trackServiceQuality(
                "auth_login", isSuccess, NetworkHelper.netType
            )
            AppProcessTrack.reportCheckEvent(
                "sdk_login", isSuccess, loginStartTime
            )
            AppEventTrack.getInstance().apply {
                trackEventWithTip(
                    "EVENT_CHECK", "712.0.0.0.22953", android.util.ArrayMap<String, String?>().apply {
                        put("link_name", "sdk_login_precise")
                        put("is_success", if (isSuccess) "1" else "0")
                        put("line_duration", loginConsumeTime.toString())
                    })
                trackDevelop(1002)
            }
        } else {
            AppEventTrack.getInstance().trackDevelop(1003)
            // api 接口打点
            AppProcessTrack.reportApiError("miAuth-token_api", code.toString(), "1")
            AppProcessTrack.reportCheckEvent("sdk_login", isSuccess, loginStartTime)
            AppEventTrack.getInstance().apply {
                trackEventWithTip(
                    "EVENT_CHECK", "712.0.0.0.22953", android.util.ArrayMap<String, String?>().apply {
                        put("link_name", "sdk_login_precise")
                        put("is_success", if (isSuccess) "1" else "0")
                        put("error_code", code.toString())
                        put("line_duration", loginConsumeTime.toString())
                    })
            }
            AppMonitorControlTrack.instance.trackServiceQuality(
                "auth_login", isSuccess, NetworkHelper.netType
            )
        }
    }
    // endregion

    companion object {

        /**
         * These are the first argument of listener.onResult. The second argument is a JSON map or
         * "".
         */
        const val LOGIN_SDK_SUCCESS = 2000
        const val LOGIN_REAL_NAME_CHECK = 2001
        const val LOGIN_SUCCESS = 2002
        const val LOGIN_ERROR = 2003
        const val LOGIN_CLEAR_CHACHE = 2004
        const val LOGIN_SDK_CHECK_SUCCESS = 2005
        const val LOGIN_SDK_CHECK_ERROR = 2006
        const val LOGIN_OAUTH_ERROR_ACCOUNT_ISSUES = 2007

        /**
         * Used as errorCode in trackLoginApi when the server succeeds but returns an fUid or token
         * that fails hasValidCredentials.
         */
        const val LOGIN_RESPONSE_INFO_CAN_NOT_EMPTY = 61
    }
}
