/*
 * Starts a game from a deep link whose URI carries an encrypted game description in its "extra"
 * query parameter. parseScheme URL-decodes that parameter. decryptScheme Base64-decodes it,
 * decrypts it with AesCipher2 and the environment's cipher key, and parses the JSON into a
 * SchemeGameBean. handleScheme either reports failure and finishes, or records the session id,
 * requests the domain list and hands the bean to AppNavigator, finishing once navigation calls
 * back. onNewIntent repeats the whole path for a new link.
 */
package com.cloud.mobilecloud.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.router.mobile.AppNavigator
import com.cloud.router.mobile.SchemeGameBean
import com.cloud.viewmodel.DomainSwitchViewModel
import unnamed.AesCipher2
import unnamed.CloudEnvironment
import unnamed.Logger

/**
 * 使用Scheme打开
 **/
class GameStartSchemeActivity : AppCompatActivity() {

    private val viewModel: DomainSwitchViewModel by viewModels()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Returns null when there is no URI, the parameter is empty, decoding or decryption throws, or
     * the bean has neither appId nor gameId; either one of those ids is enough.
     */
    private fun parseScheme(): SchemeGameBean? {
        try {
            val uri = intent.data
            if (uri != null) {
                val queryParameter = Uri.decode(uri.getQueryParameter("extra"))
                if (TextUtils.isEmpty(queryParameter)) {
                    return null
                }

                Log.d("TAG", "dealScheme: $queryParameter")
                val decryptScheme = decryptScheme(queryParameter)
                return if (decryptScheme != null && (!TextUtils.isEmpty(decryptScheme.appId) || !TextUtils.isEmpty(
                        decryptScheme.gameId
                    ))
                ) {
                    decryptScheme
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleScheme()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent must come first so parseScheme reads the new URI instead of the one that
        // launched the activity.
        setIntent(intent)
        handleScheme()
        super.onNewIntent(intent)
    }

    private fun handleScheme() {
        val ts = SystemClock.elapsedRealtime()
        val schemeGameBean = parseScheme()
        if (schemeGameBean == null) {
            Logger.error(">>> 获取游戏信息有误，启动游戏失败")
            ToastUtils.showShort("获取游戏信息有误，启动游戏失败!")
            finish()
            return
        }


        // A missing dataInfo or globalId sets an empty session id rather than keeping the previous
        // one.
        AppGlobal.instanceLazy.sessionId = schemeGameBean.dataInfo?.globalId ?: ""
        Logger.error(">>> 启动游戏信息： $schemeGameBean")
        // 获取域名列表
        viewModel.requestDomainSwitchList()

        // 启动游戏
        AppNavigator.instance.navigateToGame(application, schemeGameBean) {
            finish()
        }
        Logger.debug("耗时: ${SystemClock.elapsedRealtime() - ts}")
    }

    /**
     * 解密内容
     */
    private fun decryptScheme(queryParameter: String): SchemeGameBean? {
        Logger.debug("queryParameter: $queryParameter")
        // Malformed Base64 or a failed decrypt throws here, and parseScheme's catch turns that
        // into null.
        val content: ByteArray = Base64.decode(queryParameter, Base64.NO_WRAP)
        val cipherKey = CloudEnvironment.instance.cipherKey
        val decrypted = AesCipher2.decrypt(content, cipherKey.toByteArray())
        Logger.debug("decryptContent: ${String(decrypted)}")
        return GsonUtils.fromJson(String(decrypted), SchemeGameBean::class.java)
    }


}
