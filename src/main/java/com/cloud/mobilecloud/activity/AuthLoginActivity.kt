package com.cloud.mobilecloud.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.cloud.mobile.login.MiAuthLogin
import com.zennorio.xianjian.mi.bean.AuthLoginAccount
import unnamed.ActivityHelper
import unnamed.ZennoRioLogger
import unnamed.FullScreenHelper

class AuthLoginActivity : AppCompatActivity() {
    // 联运登录
    private lateinit var miAuthLogin: MiAuthLogin
    /**
     * Guards against sending a result twice: only the first callback sets the result and finishes,
     * and any later success or error is ignored.
     */
    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.applyStatusBar(this)
        ActivityHelper.adjustWindow(this)
        FullScreenHelper.hideSystemUi(window)
        FullScreenHelper.enableShortEdgesCutout(window)
        FullScreenHelper.enableImmersiveMode(window)
        startAuthLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assigned in onCreate by startAuthLogin, so the lateinit is initialized by the time this
        // runs.
        miAuthLogin.release()
    }

    private fun deliverAccount(account: AuthLoginAccount) {
        if (!resultSent) {
            val intent = Intent()
            intent.putExtra("user_info", account)
            setResult(Activity.RESULT_OK, intent)
            finish()
            resultSent = true
        }
    }

    private fun startAuthLogin() {
        // 获取登录结果处理
        val startTs = SystemClock.elapsedRealtime()
        miAuthLogin = MiAuthLogin(this)
        // Both callbacks report the milliseconds since startTs. On error the account carries only
        // the code, message and that time.
        miAuthLogin.loginWithCallbacks(onSuccess = { serviceToken, uuId ->
            ZennoRioLogger.instance.info(">>>>>>>> 联运登录成功")
            val codelineTime = SystemClock.elapsedRealtime() - startTs
            val userInfo = AuthLoginAccount(serviceToken, uuId, 1000, "login success", codelineTime)
            deliverAccount(userInfo)
        }, onError = { code, message ->
            ZennoRioLogger.instance.info(">>>>>>>> 联运登录失败 code = $code,message=$message")
            val codelineTime = SystemClock.elapsedRealtime() - startTs
            deliverAccount(AuthLoginAccount(code = code, message = message, codelineTime = codelineTime))
        })
    }
}
