/*
 * Starts a game from an in-app route. The router fills gameId, globalId and fromApp from the
 * intent. When gameId is present, the activity builds a SchemeGameBean from those fields, the
 * stored account's uuid and service token, and this app's package name. It passes the bean to
 * AppNavigator and finishes when navigation calls back; without a gameId it shows an error toast
 * and finishes. Closing the activity plays no transition animation.
 */
package com.cloud.mobilecloud.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.SchemeGameBean
import com.welbenia.common.manager.MilinkAccount
import kotlin.jvm.JvmField
import unnamed.Logger
import unnamed.RouterHelper

/**
 * 游戏转发页activity
 */
@Route(path = "/game/schemeFilterActivity")
class GameTransferActivity : AppCompatActivity() {
    // 游戏id
    @Autowired(name = "key_game_id")
    @JvmField
    var gameId: String? = null

    // 全局id
    @Autowired(name = "key_global_id")
    @JvmField
    var globalId: String? = null

    // 来源应用
    @Autowired(name = "key_from_app")
    @JvmField
    var fromApp: String? = null

    private fun launchGame() {
        val ts = SystemClock.elapsedRealtime()

        // Injection runs on every launch, so after onNewIntent swaps the intent the fields hold
        // the new route's extras.
        RouterHelper.router().inject(this)
        var gameBean: SchemeGameBean? = null

        if (!TextUtils.isEmpty(gameId)) {
            Logger.debug(">>> 来自于应用内部启动")
            AppGlobal.instanceLazy.sessionId = globalId ?: ""

            // Runs before the reads below so uuid and serviceToken come from the account as just
            // reloaded from storage.
            MilinkAccount.getInstance().reloadFromStorage()

            val packageName = packageName
            // 用户id
            val uuId = MilinkAccount.getInstance().uuid
            // 联运accessToken
            val sid = MilinkAccount.getInstance().serviceToken

            // 直接构建SchemeGameBean
            gameBean = SchemeGameBean(
                uuId,
                serviceToken = sid,
                pkgName = packageName,
                gameId = gameId,
                fromApp = fromApp,
                globalId = globalId,

                )
        }

        // 获取游戏信息有误
        if (gameBean == null) {
            Logger.error(">>> 获取游戏信息有误，启动游戏失败")
            ToastUtils.showShort("获取游戏信息有误，启动游戏失败!")
            finish()
            return
        }
        Logger.error(">>> 启动游戏信息： $gameBean")

        // 启动游戏
        AppNavigator.instance.navigateToGame(application, gameBean) {
            finish()
        }.also {
            // Measures only the time until navigateToGame returns, not until the game has started.
            Logger.debug("耗时: ${SystemClock.elapsedRealtime() - ts}")
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchGame()
    }

    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        launchGame()
        super.onNewIntent(intent)
    }
}
