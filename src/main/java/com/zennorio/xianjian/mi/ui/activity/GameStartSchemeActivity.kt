/*
 * Receives a game start request and reports it through AnalyticsTracker, then closes itself
 * without an animation. Inside the app, ARouter injects gameId and fromApp. From outside, the data
 * URI carries an "extra" query parameter, which is Base64-decoded, decrypted with the key from
 * DeviceInfo and parsed as JSON into SchemeGameBean. launchGame runs on both onCreate and
 * onNewIntent, repeating the injection each time. A missing or unusable request shows a toast and
 * finishes.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.welbenia.common.bean.SchemeGameBean
import com.welbenia.common.bean.toSchemeData
import crypto.CryptoUtils
import device.DeviceInfo
import unnamed.Logger
import kotlin.jvm.JvmField
import kotlin.text.Charsets

@Route(path = "/app/schemeFilterActivity")
class GameStartSchemeActivity : AppCompatActivity() {
    /**
     * 游戏id
     */
    @Autowired(name = "key_game_id")
    @JvmField
    var gameId: String? = null

    /**
     * 来自于哪个应用
     */
    @Autowired(name = "key_from_app")
    @JvmField
    var fromApp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchGame()
    }

    override fun onNewIntent(intent: Intent?) {
        // The intent is replaced first, so that injection and parseIntentScheme read the new
        // request rather than the old one.
        setIntent(intent)
        launchGame()
        super.onNewIntent(intent)
    }

    private fun launchGame() {
        ARouter.getInstance().inject(this)

        val startTime = SystemClock.elapsedRealtime()

        // A null or empty gameId selects the external path, so gameId "" is parsed from the URI.
        val gameInfo = if (gameId.isNullOrEmpty()) {
            Logger.debug(">>> 来自于外部启动")
            parseIntentScheme()
        } else {
            Logger.debug(">>> 来自于应用内部启动")
            // refPkg is this app's own package name.
            SchemeGameBean(fromApp = fromApp, gameId = gameId, refPkg = packageName)
        }

        if (gameInfo == null) {
            Logger.e(">>> 获取游戏信息有误，启动游戏失败")
            ToastUtils.showShort("获取游戏信息有误，启动游戏失败!")
            finish()
            return
        }

        Logger.e(">>> 启动游戏信息： $gameInfo")
        AnalyticsTracker.getInstance().reportEvent(gameInfo.toSchemeData())

        // Covers only the parsing and reporting done above.
        val totalTime = SystemClock.elapsedRealtime() - startTime
        Logger.debug("耗时: $totalTime")
        finish()
    }

    override fun finish() {
        super.finish()
        // Every exit goes through here, so the zero animations suppress the close transition each
        // time.
        overridePendingTransition(0, 0)
    }

    private fun parseIntentScheme(): SchemeGameBean? {
        try {
            val data = intent.data ?: return null
            val extra = Uri.decode(data.getQueryParameter("extra"))
            // A missing or empty parameter ends the parse with null.
            if (TextUtils.isEmpty(extra)) {
                return null
            }

            val schemeGame: SchemeGameBean = decryptScheme(extra) ?: return null
            // Rejected only when both appId and gameId are empty. One of them is enough.
            if (TextUtils.isEmpty(schemeGame.appId) && TextUtils.isEmpty(schemeGame.gameId)) {
                return null
            }

            return schemeGame
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(Exception::class)
    private fun decryptScheme(queryParameter: String): SchemeGameBean? {
        Logger.debug("queryParameter: $queryParameter")
        // Despite the name, these are the decoded parameter bytes passed as the data to decrypt,
        // while the UTF-8 bytes of the DeviceInfo key serve as its second argument. Input that is
        // not valid Base64 throws, and the caller catches it.
        val key = Base64.decode(queryParameter, Base64.NO_WRAP)
        val decryptContent = CryptoUtils.decrypt(key, DeviceInfo.getDecryptKey().toByteArray(Charsets.UTF_8))
        Logger.debug("decryptContent: ${String(decryptContent)}")
        val jsonString = String(decryptContent)
        return try {
            // A JSON parse failure returns null instead of throwing.
            GsonUtils.fromJson(jsonString, SchemeGameBean::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }
}
