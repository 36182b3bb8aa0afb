/*
 * Launches other apps through ACTION_VIEW intents: a plain deeplink, a game's info page, download
 * and redirect schemes read from GameManager.getGameInfo(), and the VIP purchase page. It also
 * checks whether a package is installed and queries a content provider for deeplink ability. Each
 * launcher catches exceptions from building or starting its intent and hands a failure toast to
 * BackgroundExecutor.executor instead of throwing. openRedirectUrl relies on isGameCenterUpToDate,
 * which relies on isPackageInstalled, to choose between two URLs. queryDeeplinkAbility is a
 * suspend function that runs its cursor work on Dispatchers.IO.
 */
package com.zennorio.xianjian.mi.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.welbenia.common.manager.MilinkAccount
import unnamed.BackgroundExecutor
import unnamed.ToastHelper
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Logger

/**
 * True only when the game center package is installed and enabled and its version code is at least
 * 121900000; for example, an enabled install at version code 121800000 gives false.
 */
fun isGameCenterUpToDate(): Boolean {
    val appVersion = AppUtils.getAppVersionCode("com.xiaomi.gamecenter")
    return isPackageInstalled("com.xiaomi.gamecenter") && appVersion >= 121900000
}
/**
 * A null activity makes the start call a no-op with no toast; only an exception from parsing or
 * starting the intent, such as no activity able to handle it, shows the failure toast.
 */
fun openDeeplink(activity : Activity?, deeplink: String) {
    try {
        Log.e("applog", "gotoAppMarket: "+deeplink)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deeplink)
        activity?.startActivity(intent)
    } catch (e: Exception) {
        BackgroundExecutor.executor.execute {
            showOpenFailToast()
        }
    }
}

private fun showOpenFailToast(){
    ToastHelper.showToastMessage("页面打开失败！")
}

/**
 * Null or empty names and names the package manager does not know return false; an installed but
 * disabled package also returns false, because the result is ApplicationInfo.enabled.
 */
fun isPackageInstalled(packageName: String?): Boolean {
    var installed = false
    if (packageName == null || TextUtils.isEmpty(packageName)) {
        return false
    }
    val pm = MiApplication.INSTANCE.packageManager
    try {
        pm.getApplicationInfo(packageName, 0).let {
            installed = it.enabled
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Logger.e("isInstalled $e")
    }
    return installed
}
fun openGameInfoPage(activity: Activity, gameId: String) {
    try {
        // 横屏传 2，其余传 1
        val isLandscape = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
        val intent = Intent(Intent.ACTION_VIEW)
        // The game center deeplink asks for the game's info page and a cloud-game shortcut, and
        // isLandScape carries the 2 or 1 computed above.
        val uri =
            Uri.parse("migamecenter://game_info_act?gameId=$gameId&create_cloud_game_shortcut=true&isLandScape=$isLandscape")
        intent.data = uri
        // NEW_TASK starts the target in its own task rather than on this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } catch (e: Exception) {
        BackgroundExecutor.executor.execute {
            showGameInfoOpenFailToast()
        }
    }
}
private fun showGameInfoOpenFailToast(){
    ToastHelper.showToastMessage("页面打开失败！")
}
fun openGameDownloadScheme(activity: Activity) {
    // Missing game info or a null scheme becomes an empty string, and an empty scheme skips the
    // launch silently, with no toast.
    val gcDownloadScheme = GameManager.getGameInfo()?.gcDownloadScheme ?: ""
    if (!TextUtils.isEmpty(gcDownloadScheme)) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(gcDownloadScheme)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute {
                showDownloadSchemeFailToast()
            }
        }
    }
}
private fun showDownloadSchemeFailToast(){
    ToastHelper.showToastMessage("页面打开失败！")
}
//根据游戏中心的版本来判断是否够高，来使用对应的打开中转页。
fun openRedirectUrl(activity: Activity) {
    val gameInfo = GameManager.getGameInfo()
    if (gameInfo != null) {
        try {
            // A game center at or above the version threshold gets the high-version URL with the
            // account's redirectSuffix appended; otherwise the low-version URL is used as is. A
            // null gameInfo skips everything.
            val gcDownloadScheme = if (isGameCenterUpToDate()) {
                gameInfo.redirectUrlOfHighGCVersion + MilinkAccount.getInstance().redirectSuffix
            } else {
                gameInfo.redirectUrlOfLowGCVersion
            }
            Logger.i("gcDownloadScheme $gcDownloadScheme")
            // An empty chosen URL skips the launch without a toast.
            if (!TextUtils.isEmpty(gcDownloadScheme)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(gcDownloadScheme)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute {
                showRedirectFailToast()
            }
        }
    }
}

private fun showRedirectFailToast(){
    ToastHelper.showToastMessage("页面打开失败！")
}

/**
 * goFullScreen chooses between opening the purchase URL as a VIEW intent and showing BuyVipHelper;
 * both paths use the same page parameter, and a null extra becomes an empty string in both.
 */
fun openBuyVipPage(activity: Activity, buyVipBean: BuyVipBean, goFullScreen:Boolean = false) {
    if(goFullScreen) {
        openVipPurchaseUrl(activity, buyVipBean)
    } else {
        BuyVipHelper.show(
            activity,
            buyVipBean,
            GameManager.getVipPageParam(),
            GameManager.getVipPageExtra() ?: ""
        )
    }

}

fun openVipPurchaseUrl(context: Context, buyVipBean: BuyVipBean) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        // The URL combines the bean's link prefix and member source, the page parameter and extra,
        // and the account's user id, mid and service token.
        val buyUrl = DeviceInfo.buildBuyVipUrl(buyVipBean.vipLinkPre, buyVipBean.memberSource, GameManager.getVipPageParam(), GameManager.getVipPageExtra() ?: "",
            MilinkAccount.getInstance().userId,
            MilinkAccount.getInstance().mid,
            MilinkAccount.getInstance().serviceToken
        )
        // Only the part before '?' is logged, so the query parameters, including the service
        // token, stay out of the log.
        Logger.i("buyUrl=${buyUrl.substringBefore('?')}")
        intent.data = Uri.parse(buyUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }  catch (e: Exception) {
        BackgroundExecutor.executor.execute {
            showBuyVipFailToast()
        }
    }
}
private fun showBuyVipFailToast(){
    ToastHelper.showToastMessage("页面打开失败！")
}
fun uninstallPackage(packageName: String?) {
    AppUtils.uninstallApp(packageName)
}

// 从应用商店的 DirectMailProvider 读取 detailStyle 与 support，失败时返回 null
suspend fun queryDeeplinkAbility(context: Context): Ability? {
    return withContext(Dispatchers.IO) {
        val uri = Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider")
        var cursor: Cursor? = null
        try {
            // All columns of every row are requested, but only the first row is read.
            cursor = context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )
            // A null cursor or an empty result yields null.
            if (cursor != null && cursor.moveToNext()) {
                val detailStyleIndex = cursor.getColumnIndex("detailStyle")
                // A missing column gives an empty string rather than failing the whole query.
                val detailStyle = if (detailStyleIndex >= 0) {
                    cursor.getString(detailStyleIndex)
                } else ""

                val supportIndex = cursor.getColumnIndex("support")
                val support = if (supportIndex >= 0) {
                    cursor.getString(supportIndex)
                } else ""

                Logger.log("detailStyle: $detailStyle, support: $support")
                Ability(detailStyle, support)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception, such as a missing provider or denied access, also yields null.
            null
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.close()
        }
    }
}
