/*
 * Decides how a cloud game is started: either by in-app navigation through openZennoRio, or by
 * handing it to the external game-center app through a URI scheme that carries encrypted extra
 * data. openGame checks the account, the inner-open flag and whether the game center reports
 * support, then picks a path. On the game-center path, pendingGameId records the game so a later
 * failure broadcast can fall back to the in-app launch. Non-PC games first exchange their gameId
 * for an appId on the IO dispatcher, and a failed exchange or activity start falls back to
 * openZennoRio. The file also builds start-tip dialogs for tablet or phone, and a pre-login helper
 * that runs its callback only after a cached or fresh login.
 */
package com.cloud.mobilecloud.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.BusinessRepository
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobile.login.MiAuthLogin
import com.cloud.padcloud.dialog.GameStartTipDialog
import com.cloud.router.mobile.AppNavigator
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameAtomBean
import com.zennorio.xianjian.mi.bean.GameItemBean
import com.zennorio.xianjian.mi.bean.ReportGameInfo
import com.zennorio.xianjian.mi.bean.event.LoginStatusChange
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.hwangjr.rxbus.RxBus
import org.json.JSONObject
import unnamed.App
import unnamed.AppConfig
import unnamed.BaseFoldDialogFragment
import unnamed.DensityManager
import unnamed.DeviceTypeUtils
import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.PluginUtils
import unnamed.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Created on first use and shared by the background work that openInGameCenter launches.
 */
val mainScope: CoroutineScope by lazy { MainScope() }

/**
 * Returns true only when the app is installed and its manifest metadata holds a value of at least
 * 1 under a key chosen by DeviceTypeUtils.isTablet(); for example, if the key is missing,
 * Bundle.getInt gives 0 and the result is false, while a null applicationInfo or metaData gives
 * -1.
 */
fun isGameCenterSupported(): Boolean {
    if (!AppUtils.isAppInstalled("com.xiaomi.gamecenter")) {
        return false
    }
    return try {
        val info: PackageInfo =
            App.INSTANCE.baseContext.getPackageManager().getPackageInfo("com.xiaomi.gamecenter", PackageManager.GET_META_DATA)
        // 不同版本的游戏中心支持能力的metaKey
        val gameCenterMetaKey = if (DeviceTypeUtils.isTablet()) {
            "gc.supportZennoRioPadExternalCallVersion"
        } else {
            "gc.supportZennoRioExternalCallVersion"
        }
        // 游戏中心支持的云游戏外部调用版本
        val version = info.applicationInfo?.metaData?.getInt(gameCenterMetaKey) ?: -1
        // 判断游戏中心是否支持外部唤起云游戏--游戏中心版本有效则返回支持
        (version >= 1).also {
            Logger.d(" packageInfo $info metaKey :$gameCenterMetaKey cloudSdkVersion :$version hasCloudSdk: $it")
        }
    } catch (e: Exception) {
        // Any lookup error, such as the package being gone by the time getPackageInfo runs, counts
        // as unsupported.
        false
    }
}

/**
 * Chooses the dialog by DensityManager.isTabletLevel, which is a different check from the
 * DeviceTypeUtils.isTablet() used for the metadata key; both dialogs read the report from the same
 * bundle key.
 */
fun createStartTipDialog(report: ReportGameInfo): BaseFoldDialogFragment {
    return if (DensityManager.isTabletLevel) {
        GameStartTipDialog.newInstance(Bundle().apply {
            putParcelable(
                "tip_dialog_report_game",
                report
            )
        })
    } else {
        com.cloud.mobilecloud.dialog.GameStartTipDialog.newInstance(Bundle().apply {
            putParcelable(
                "tip_dialog_report_game",
                report
            )
        })
    }
}

/**
 * A cached login runs the callback at once, even with a null activity; otherwise a null activity
 * returns silently and the callback never runs.
 */
fun gamePreLogin(mActivity: FragmentActivity?, callback: () -> Unit) {
    if (AccountManger.getInstance().hasValidCachedLogin()) {
        // 有登录态 直接调用
        callback.invoke()
        return
    }
    mActivity ?: return
    // On success the account is created, the change event is posted, login type 2 is recorded and
    // the logged-in flag is set, all before the callback runs; on failure only a toast is shown,
    // and the callback is skipped.
    MiAuthLogin(mActivity).loginWithCoroutineScope(mActivity.lifecycleScope, onSuccess = { user ->
        // 盟联account
        MilinkAccount.createFromLogin(
            user.userId,
            user.token,
            user.mid
        )
        RxBus.get().post("login_status_change", LoginStatusChange(true))
        AccountManger.getInstance()
            .recordLoginType(2)
        AccountManger.getInstance().isLoggedIn = true
        callback.invoke()
    }, onFailure = { _, message ->
        ToastHelper.showToastMessage(message)
    })
}

/**
 * JSON text, then UTF-8 bytes, then AES through PluginUtils, then Base64 with NO_WRAP so no line
 * breaks appear, then Uri.encode so '+', '/' and '=' survive as a query value.
 */
fun encryptExtraData(appId: String, fromPage: String, isPcGame: Boolean): String {
    val extraJson: JSONObject = getExtraData(appId, fromPage, isPcGame)
    return Uri.encode(
        String(
            Base64.encode(
                PluginUtils().aesEncrypt(
                    extraJson.toString().toByteArray(Charsets.UTF_8),
                    "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8)
                ), Base64.NO_WRAP
            ),
            Charsets.UTF_8
        )
    )
}

fun getExtraData(appId: String, fromPage: String, isPcGame: Boolean): JSONObject {
    val jsonObject = JSONObject().apply {
        put("startType", 1)
        // A null sessionId becomes the text "null" here, while openZennoRio passes "" instead.
        put("globalId", AppGlobal.getInstance().sessionId.toString())
        put("versionCode", AppConfig.VERSION_CODE)
        put("pkgName", "com.zennorio.plugin.mi")
        put("appId", appId)
        put("sourceCid", "meng_1444_36_android")
        put("fromPageName", fromPage)// 要统计的来源页面名如：排行榜，推荐，和手游，云游戏 头部二级按钮、首页一级目录
        put("isPcGame", isPcGame)
        put("cloudServiceToken", MilinkAccount.getInstance().serviceToken)
        put("cloudFuid", MilinkAccount.getInstance().uuid.toString())
        put("cloudLoginType", AccountManger.getInstance().lastLoginType.toString())
    }
    Logger.d("open type game center jsonObject : $jsonObject")
    return jsonObject
}

/**
 * Case-sensitive exact match: only "X86" gives true, while "x86", "" and null give false.
 */
fun isX86Arch(archType: String?): Boolean {
    return if(archType.isNullOrEmpty()) {
        false
    }else{
        TextUtils.equals(archType,"X86")
    }
}

/**
 * gameId  游戏ID
 * fromPage  要统计的来源页面名如：排行榜，推荐，和手游，云游戏 头部二级按钮、首页一级目录
 * isPcGame  是否是端游
 */
fun openGame(gameId: String, fromPage: String, isPcGame: Boolean) {
    Logger.d("open type gameId : $gameId fromPage : $fromPage isPcGame : $isPcGame  accountType:${AccountManger.getInstance().loginType}")
    // 是否内部开启
    val isInnerOpen = AppGlobal.getInstance().isOpenGameInner
    // 是否外部支持开启云游戏
    var isGameCenterSupport = false
    // Without an account or a base64Uuid, the call returns and no game is opened at all.
    val milinkAccount = MilinkAccount.getInstance()
    milinkAccount ?: return
    if (TextUtils.isEmpty(milinkAccount.base64Uuid)) {
        return
    }
    isGameCenterSupport = isGameCenterSupported()

    // The in-app launch is used when inner opening is forced or when the game center cannot take
    // external calls.
    if (isInnerOpen || !isGameCenterSupport) {
        Logger.d("open type cloud  isInnerOpen : $isInnerOpen isGameCenterSupport : $isGameCenterSupport")
        // Cleared so that a later failure broadcast from the game center does not reopen an
        // earlier game.
        pendingGameId = ""
        openZennoRio(gameId)
        return
    }
    Logger.d("open type game center")
    openInGameCenter(gameId, fromPage, isPcGame)
    // OpenGameTypeBroadcastReceiver reads this value and opens it in-app when the game center
    // reports a non-zero result code.
    pendingGameId = gameId

}

fun openZennoRio(gameId: String) {
    // A null sessionId is passed on as an empty string.
    AppNavigator.getInstance().navigateToGame(gameId, AppGlobal.getInstance().sessionId ?: "")
}

fun openInGameCenter(gameId: String, fromPage: String, isPcGame: Boolean) {
    if (isPcGame) {
        // 端游直接用 gameId 启动
        launchGameCenter(gameId, gameId, fromPage, true)
    } else {
        // For non-PC games, the exchanged appId goes into the extra data, while the original
        // gameId is kept for the in-app fallback; launchGameCenter then runs on this IO coroutine.
        mainScope.launch(Dispatchers.IO) {
            val result = BusinessRepository.getInstance().exchangeId(gameId)
            if (result.isSuccess()) {
                val mapInfo = result.data
                if (null != mapInfo) {
                    launchGameCenter(
                        mapInfo.appId.toString(),
                        gameId,
                        fromPage,
                        false
                    )
                } else {
                    Logger.d("exchangeId data is null, open game by cloud")
                    openZennoRio(gameId)
                }
            } else {
                Logger.d("exchangeId error, open game by cloud")
                openZennoRio(gameId)
            }
        }
    }
}

/**
 * A moduleType of 4 gives type "4" with an empty moduleId; any other value gives type "1" with the
 * moduleId as text. For example, moduleType 2 with moduleId 17 gives ("1", "17").
 */
fun createFeedGameTipDialog(fromPage: String, feedResBean: FeedResBean): BaseFoldDialogFragment =
    createStartTipDialog(
        ReportGameInfo(
            fromPage,
            feedResBean.moduleType.let {
                if (it == 4) {
                    it.toString()
                } else {
                    "1"
                }
            },
            if (feedResBean.moduleType == 4) "" else feedResBean.moduleId.toString(),
            GameAtomBean(
                gameName = feedResBean.gameName.orEmpty(),
                gameId = feedResBean.gameId.orEmpty(),
                gameIcon = feedResBean.icon.orEmpty()
            )
        )
    )

/**
 * The values are passed through unchanged, and null names, ids or icons become empty strings.
 */
fun createGameItemTipDialog(
    fromPage: String,
    moduleType: String,
    moduleId: String,
    gameItemBean: GameItemBean
): BaseFoldDialogFragment =
    createStartTipDialog(
        ReportGameInfo(
            fromPage, moduleType,
            moduleId, GameAtomBean(
                gameName = gameItemBean.gameName.orEmpty(),
                gameId = gameItemBean.gameId.orEmpty(),
                gameIcon = gameItemBean.icon.orEmpty()
            )
        )
    )

/**
 * appId  游戏ID
 * fromPage  要统计的来源页面名如：排行榜，推荐，和手游，云游戏 头部二级按钮、首页一级目录
 * isPcGame  是否是端游
 */
fun launchGameCenter(appId: String, gameId: String, fromPage: String, isPcGame: Boolean) {
    // The result is already URI-encoded, so it is appended to the query unchanged.
    val safeExtraData = encryptExtraData(appId, fromPage, isPcGame)
    // 构造一个通过游戏中心打开云游戏的 URI Scheme
    val uri =
        "migamecenter://start_cloud_game?fromApp=gameCenterPlugin_ZennoRioMobile&needGcLoginState=false&splash=false&extra=$safeExtraData"
    // 创建一个 Intent 对象，并将 data 作为 Uri 传递给它
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(uri)
    )
    // 设置 FLAG_ACTIVITY_NEW_TASK 标志，表示在新的任务中启动 Activity
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // If no activity handles the scheme, the fallback opens the game in-app by gameId rather than
    // by the exchanged appId.
    try {

        // 尝试启动对应的 Activity，如果失败则捕获并打印异常堆栈跟踪
        ActivityUtils.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("start game by game center error, open game by cloud")
        openZennoRio(gameId)
    }
}

// 游戏启动ID
var pendingGameId: String = ""
