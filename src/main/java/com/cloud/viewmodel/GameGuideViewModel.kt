/*
 * Drives the guide screen's game-center and desktop-shortcut actions. It picks one of three
 * routes: the game center SDK when the host is the game center app, the market's shortcut service
 * when the market is new enough, or plain ACTION_VIEW intents and small-window launches. Shortcut
 * checks run in viewModelScope on the IO dispatcher and retry once after one second when the first
 * answer is false. Each check's answer is cached in shortCutExist, which isHiddenCutIcon reuses
 * once remoteCheckEnabled is cleared. Downloads either go to GameCenterDownloadManager or fetch a
 * market deeplink, which is posted to deeplinkLiveData for the UI to open.
 */
package com.cloud.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameCenterDownloadManager
import com.cloud.business.net.manager.GameCenterShortCutManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.DeeplinkAbility
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.utils.ShortCutImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.App
import unnamed.BaseViewModel
import unnamed.CloudEnvironment
import unnamed.DeviceTypeUtils
import unnamed.BackgroundExecutor
import unnamed.GameSchemeHelper
import unnamed.Logger
import unnamed.MultiWindowLauncher
import unnamed.ResUtils
import unnamed.ToastHelper

class GameGuideViewModel : BaseViewModel() {

    /**
     * Receives a non-empty market deeplink from downloadWithAppMarket when the request succeeds;
     * the boolean LiveData that method returns only reports whether one was posted.
     */
    val deeplinkLiveData = ExternalLiveData<String>()
    /**
     * Posted by every branch of remoteShortCutExist with the freshly checked shortcut state.
     */
    val shortCutExistLiveData = ExternalLiveData<Boolean>()
    /**
     * Only the game-center-app branch of remoteShortCutExist posts here; the market and fallback
     * branches leave it untouched.
     */
    val marketShortCutLiveData = ExternalLiveData<Boolean>()
    private val shortCutImpl = ShortCutImpl()
    /**
     * Last known shortcut state, written by isHiddenCutIcon and remoteShortCutExist from IO
     * coroutines and returned by isHiddenCutIcon without a new check once remoteCheckEnabled is
     * false.
     */
    private var shortCutExist = false

    /**
     * Starts true so the first isHiddenCutIcon call does a real check; every branch of that check
     * sets it to false, so later calls just post the cached shortCutExist.
     */
    var remoteCheckEnabled: Boolean = true

    companion object {
        const val PKG_MARKET = "com.xiaomi.market"
        const val PKG_GC = "com.xiaomi.gamecenter"
        const val GAME_CENTER_VERSION_EXTEND = 121900000
    }

    /**
     * Gates the market shortcut route used by createLauncher, isHiddenCutIcon and
     * remoteShortCutExist; the version code is compared against a fixed threshold.
     */
    private fun isMarketVersionSupported(): Boolean {
        return AppUtils.getAppVersionCode(PKG_MARKET) >= 40005080
    }

    /**
     * Opens the game center's game info page with a request to create the cloud game shortcut,
     * passing the current screen orientation along.
     */
    private fun openGameInfo(activity: Activity, gameId: String) {
        try {
            val configuration = activity.resources.configuration
            // Landscape maps to 2 and any other orientation maps to 1, so a phone held upright
            // sends isLandScape=1.
            val ratation: Int =
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                    (Uri.parse("migamecenter://game_info_act?gameId=$gameId&create_cloud_game_shortcut=true&isLandScape=$ratation"))
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start the activity, such as no app handling the scheme, ends in a
            // toast posted through the background executor instead of a crash.
            BackgroundExecutor.executor.execute { ToastHelper.showToastMessage("页面打开失败！") }
        }

    }

    /**
     * True only when the game center is installed and its version code is at or above
     * GAME_CENTER_VERSION_EXTEND; it selects which redirect URL openGameCenterScheme uses.
     */
    internal fun isGameCenterVersionHigh(): Boolean {
        val versionCode = AppUtils.getAppVersionCode(PKG_GC)
        return AppUtils.isAppInstalled(PKG_GC) && versionCode >= GAME_CENTER_VERSION_EXTEND
    }

    /**
     * Does nothing when no game info can be restored, since both redirect URLs come from that
     * object.
     */
    private fun openGameCenterScheme(activity: Activity, needSmall: Boolean) {

        val gameInfo = GameInfoManager.getInstance().restoreGameInfo()
        if (gameInfo == null) return
        try {
            // Checked in order: a tablet running inside the game center app goes to the main page,
            // a high game center version gets the high-version redirect with the account's base64
            // uuid appended, and anything else gets the low-version redirect.
            var gcDownloadScheme: String? =
                    if ((AppGlobal.getInstance().isGameCenterApp) && DeviceTypeUtils.isTablet()) {
                        "migamecenter://main?index=0"
                    } else if (isGameCenterVersionHigh()) {
                        gameInfo.redirectUrlOfHighGCVersion + MilinkAccount.getInstance()
                                .base64Uuid
                    } else {
                        gameInfo.redirectUrlOfLowGCVersion
                    }
            Logger.log("gcDownloadScheme $gcDownloadScheme")
            // An empty or null scheme is skipped silently, with no toast.
            if (!TextUtils.isEmpty(gcDownloadScheme)) {
                if (needSmall) {
                    // needSmall passes false to openUrl, which sends the URL through
                    // MultiWindowLauncher rather than a direct intent.
                    openUrl(activity, gcDownloadScheme.toString(), false)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(gcDownloadScheme)
                    intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute { ToastHelper.showToastMessage("页面打开失败！") }
        }
    }

    /**
     * goFullScreen true opens the buy URL with a direct intent; false hands the bean, game id and
     * app id to MultiWindowLauncher.
     */
    private fun buyVip(activity: Activity, buyVipBean: BuyVipBean, goFullScreen: Boolean) {
        if (goFullScreen) {
            openBuyVipUrl(activity, buyVipBean)
        } else {
            MultiWindowLauncher.launchVipPageAsync(
                    activity,
                    buyVipBean,
                    GameInfoManager.getInstance().getGameId(),
                    GameInfoManager.getInstance().resolveAppId()
            )
        }
    }

    /**
     * Assembles the purchase URL from the bean's link prefix and member source, the current game
     * and app ids, and the account's uuid, mid and service token.
     */
    private fun openBuyVipUrl(activity: Context, buyVipBean: BuyVipBean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            val vipLinkPre = buyVipBean.vipLinkPre
            val memberSource = buyVipBean.memberSource
            val gameId = GameInfoManager.getInstance().getGameId()
            val appIdStr = GameInfoManager.getInstance().resolveAppId()
            val uuid = MilinkAccount.getInstance().uuid
            val mid = MilinkAccount.getInstance().mid
            val serviceToken = MilinkAccount.getInstance().serviceToken

            val buyUrl = CloudEnvironment.buildVipBuyUrl(
                    vipLinkPre,
                    memberSource,
                    gameId,
                    appIdStr,
                    uuid,
                    mid,
                    serviceToken
            )
            Logger.log("buyUrl=" + buyUrl)
            intent.data = Uri.parse(buyUrl)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TOP is added alongside NEW_TASK here and in openSmallWindow, unlike
            // openGameInfo and openGameCenterScheme, which only add NEW_TASK.
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute { ToastHelper.showToastMessage("页面打开失败！") }
        }
    }


    /**
     * When goFullScreen is true, the URL is fired straight as an ACTION_VIEW intent via
     * openSmallWindow; otherwise MultiWindowLauncher opens it with the current game and app ids.
     */
    internal fun openUrl(activity: Activity, url: String, goFullScreen: Boolean) {
        if (goFullScreen) {
            openSmallWindow(activity, url)
        } else {
            MultiWindowLauncher.launchSmallWindowAsync(
                    activity,
                    url,
                    GameInfoManager.getInstance().getGameId(),
                    GameInfoManager.getInstance().resolveAppId()
            )
        }
    }

    private fun openSmallWindow(activity: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            Logger.log("smallWindowUrl=$url")
            intent.data = Uri.parse(url)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        } catch (e: Exception) {
            BackgroundExecutor.executor.execute { ToastHelper.showToastMessage("页面打开失败！") }
        }
    }

    /**
     * All work starts on the IO dispatcher; only the fallback branch switches to Main, because it
     * starts an activity.
     */
    fun createLauncher(activity: Activity, scene: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (AppGlobal.getInstance().isGameCenterApp) {
                Logger.log("游戏中心sdk 开始调用加桌")
                val instance = GameCenterShortCutManager.getInstance()
                if (instance.isSupported()) {
                    Logger.log("游戏中心sdk调用添加快捷桌面功能")
                    val info = GameSchemeHelper.getDataInfo()
                    val shortCutScene =
                            if (TextUtils.isEmpty(info?.shortCutScene)) scene else info?.shortCutScene!!
                    instance.createShortCut(shortCutScene)
                } else {
                    ToastHelper.showToastMessage("桌面图标添加失败")
                }
            } else {
                // The market route needs the market version check to pass; otherwise the game
                // center is opened, or its install is prompted, so it can create the shortcut.
                if (isMarketVersionSupported()) {
                    val info = GameSchemeHelper.getDataInfo()
                    val shortCutScene = if (null != info && !info.shortCutScene.isNullOrEmpty()) {
                        info.shortCutScene!!
                    } else {
                        scene
                    }
                    // Serialized into the Bundle under "zennoRioData" as one JSON string.
                    val ext = JSONObject()
                        .put("appId", GameInfoManager.getInstance().resolveAppId())
                        .put("gamePackage", GameInfoManager.getInstance().getPackageName())
                        .put("scene", shortCutScene)
                        .put("fromApp", AppGlobal.getInstance().getSceneType())
                        .put("launchChannelId", AppGlobal.getInstance().getLaunchChannelId())

                    val extras = Bundle()
                    extras.putString("zennoRioData", ext.toString())
                    // A false result only shows the failure toast; it does not update
                    // shortCutExist or any LiveData, so callers must re-check via
                    // remoteShortCutExist.
                    val createResult = shortCutImpl.createShortCut(extras)
                    if (!createResult) {
                        ToastHelper.showToastMessage("桌面图标添加失败")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        if (AppUtils.isAppInstalled(PKG_GC)) {
                            openGameInfo(activity, GameInfoManager.getInstance().getGameId())
                        } else if (AppGlobal.getInstance().isTinyGame()) {
                            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip_1))
                        } else {
                            // Passes the game center package name as the id, so the market is
                            // asked for the game center app itself.
                            downloadWithAppMarket(PKG_GC)
                            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip))
                        }
                    }
                }
            }
        }
    }

    /**
     * load remote if not exist
     */
    fun isHiddenCutIcon(): LiveData<Boolean> {
        // Returns a fresh LiveData on each call. Values are posted rather than set, so a call from
        // any thread works and observers get the value asynchronously.
        val liveData = ExternalLiveData<Boolean>()
        // A disabled shortcut feature reports true (hide the icon) before any cached or remote
        // state is read.
        if (GameSchemeHelper.isShortCutDisabled()) {
            liveData.postValue(true)
            return liveData
        }

        if (!remoteCheckEnabled) {
            liveData.postValue(shortCutExist)
            return liveData
        }

        viewModelScope.launch(Dispatchers.IO) {
            if (AppGlobal.getInstance().isGameCenterApp) {
                Logger.setTag(GameCenterShortCutManager.getTag())
                Logger.log("游戏中心sdk isHiddenCutIcon,isShotCutExist默认值为=${true}")
                // Defaults to true, so when the SDK is unsupported the icon is treated as already
                // added and stays hidden.
                var isShotCutExist = true
                val instance = GameCenterShortCutManager.getInstance()
                if (instance.isSupported()) {
                    isShotCutExist = instance.isShortCutExist()
                    if (!isShotCutExist) {
                        // A false answer is retried once after one second, so a shortcut that was
                        // just created can still be found.
                        delay(1000)
                        isShotCutExist = GameCenterShortCutManager.getInstance().isShortCutExist()
                    }
                    Logger.setTag(GameCenterShortCutManager.getTag())
                    Logger.log("游戏中心sdk 检查是否已经创建快捷图标 $isShotCutExist")
                }
                Logger.setTag(GameCenterShortCutManager.getTag())
                Logger.log("游戏中心sdk isHiddenCutIcon,isShotCutExist=$isShotCutExist")
                shortCutExist = isShotCutExist
                liveData.postValue(isShotCutExist)
                remoteCheckEnabled = false
            } else if (isMarketVersionSupported()) {
                // Same single retry as the game center branch, here against the market's shortcut
                // service keyed by app id.
                var result = searchMarketShotCutExist()
                if (!result) {
                    delay(1000)
                    result = searchMarketShotCutExist()
                }
                shortCutExist = result
                liveData.postValue(result)
                remoteCheckEnabled = false
            } else {
                // With neither the SDK nor a supported market, the scheme flag stands in for the
                // shortcut state.
                shortCutExist = GameSchemeHelper.isZennoRioEnabled()
                liveData.postValue(shortCutExist)
                remoteCheckEnabled = false
            }
        }

        return liveData
    }


    /**
     * Defaults to the current game; outside the game center app the update becomes a market
     * deeplink request.
     */
    fun updateGame(gameId: String = GameInfoManager.getInstance().getGameId()) {
        if (AppGlobal.getInstance().isGameCenterApp) {
            GameCenterDownloadManager.getInstance().update(gameId, AppGlobal.getInstance().getLaunchChannelId())
        } else {
            downloadWithAppMarket(gameId)
        }
    }

    /**
     * Opens the game center's info page with autoinstall=1 and the extra info as channel; a
     * failure is only printed, with no toast.
     */
    fun openAutoInstall(activity: Activity) {
        var scheme =
                "migamecenter://game_info_act?gameId=" + GameInfoManager.getInstance().getGameId() + "&autoinstall=1&channel=" + AppGlobal.getInstance().getExtraInfo()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(scheme)
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the blocking queryDeeplinkAbilityBlock call onto the IO dispatcher so
     * downloadWithAppMarket can await it from its main-scope coroutine.
     */
    private suspend fun queryDeeplinkAbility(context: Context): DeeplinkAbility? {
        return withContext(Dispatchers.IO) {
            queryDeeplinkAbilityBlock(context)
        }
    }


    /**
     * Binds the shortcut service; removeShortCut unbinds it with the same context.
     */
    fun createShortCut(context: Context) = shortCutImpl.bindIconService(context)

    fun removeShortCut(context: Context) = shortCutImpl.unbind(context)

    /**
     * Unlike isHiddenCutIcon, this always queries and never reads or clears remoteCheckEnabled.
     * Its game center branch defaults to false when the SDK is unsupported.
     */
    fun remoteShortCutExist() {
        viewModelScope.launch(Dispatchers.IO) {
            if (AppGlobal.getInstance().isGameCenterApp) {
                var isShotCutExist: Boolean
                isShotCutExist = false
                val instance = GameCenterShortCutManager.getInstance()
                if (instance.isSupported()) {
                    isShotCutExist = instance.isShortCutExist()
                    if (!isShotCutExist) {
                        delay(1000)
                        isShotCutExist = GameCenterShortCutManager.getInstance().isShortCutExist()
                    }
                    Logger.setTag(GameCenterShortCutManager.getTag())
                    Logger.log("游戏中心sdk-收到加桌成功回调后查询是否加桌成功 $isShotCutExist")
                }
                Logger.setTag(GameCenterShortCutManager.getTag())
                Logger.log("游戏中心sdk isShotCutExist $isShotCutExist")
                shortCutExist = isShotCutExist
                shortCutExistLiveData.postValue(isShotCutExist)
                marketShortCutLiveData.postValue(isShotCutExist)
            } else if (isMarketVersionSupported()) {
                var result = searchMarketShotCutExist()
                if (!result) {
                    delay(1000)
                    result = searchMarketShotCutExist()
                }
                shortCutExist = result
                shortCutExistLiveData.postValue(result)
            } else {
                shortCutExist = GameSchemeHelper.isZennoRioEnabled()
                shortCutExistLiveData.postValue(shortCutExist)
            }
        }
    }

    /**
     * An empty app id short-circuits to false, and a null answer from the shortcut service also
     * counts as false.
     */
    private suspend fun searchMarketShotCutExist(): Boolean {
        val appId = GameInfoManager.getInstance().resolveAppId()
        return if (TextUtils.isEmpty(appId)) {
            false
        } else shortCutImpl.isExist(appId) ?: false
    }

    /**
     * Returns true only when the game center is installed and the scheme was attempted; both other
     * branches return false after a toast.
     */
    fun openGameCenter(activity: Activity, needSmall: Boolean = false): Boolean {
        return if (AppUtils.isAppInstalled(PKG_GC)) {
            openGameCenterScheme(activity, needSmall)
            true
        } else if (AppGlobal.getInstance().isTinyGame()) {
            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip_1))
            false
        } else {
            downloadWithAppMarket(PKG_GC)
            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip))
            false
        }
    }

    fun isGameCenterEntryVisible(): Boolean {
        if (AppGlobal.getInstance().isGameCenterApp) {
            return false
        }
        // Because && binds tighter than ||, the last group is true for non-VIP games, or for VIP
        // games when the user is neither VIP nor in free play. For example, a VIP game with a VIP
        // user hides the entry.
        return AppUtils.isAppInstalled(PKG_GC) && AppGlobal.getInstance().isGameCenterEntryEnabled()
                && !DeviceTypeUtils.isTablet()
                && (!GameSchemeHelper.isVipGame()
                || !UserInfoManager.getInstance().isVip() && !AppGlobal.getInstance().isFreePlay())
    }

    /**
     * Calls openGameCenter only when the entry is visible, so none of its toast or download
     * fallbacks can run from here.
     */
    fun openGameCenterIfAvailable(activity: Activity) {
        if (isGameCenterEntryVisible()) {
            openGameCenter(activity)
        }
    }

    /**
     * Same install checks and return values as openGameCenter, but once installed it routes to the
     * VIP purchase flow.
     */
    internal fun buyVipViaGameCenter(
            activity: Activity,
            buyVipBean: BuyVipBean,
            goFullScreen: Boolean = false
    ): Boolean {
        return if (AppUtils.isAppInstalled(PKG_GC)) {
            buyVip(activity, buyVipBean, goFullScreen)
            true
        } else if (AppGlobal.getInstance().isTinyGame()) {
            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip_1))
            false
        } else {
            downloadWithAppMarket(PKG_GC)
            ToastHelper.showToastMessage(ResUtils.getString(R.string.model_install_game_center_tip))
            false
        }
    }

    /**
     * Same routing as updateGame but calls download instead of update on the game center manager.
     */
    fun downloadGame(gameId: String = GameInfoManager.getInstance().getGameId()) {
        if (AppGlobal.getInstance().isGameCenterApp) {
            GameCenterDownloadManager.getInstance().download(gameId, AppGlobal.getInstance().getLaunchChannelId())
        } else {
            downloadWithAppMarket(gameId)
        }
    }

    /**
     * In the game center app, true is posted right after requestDownload is called, without
     * waiting for any download outcome.
     */
    internal fun downloadGameAsLiveData(gameId: String = GameInfoManager.getInstance().getGameId()): ExternalLiveData<Boolean> {
        val result = ExternalLiveData<Boolean>()
        if (AppGlobal.getInstance().isGameCenterApp) {
            GameCenterDownloadManager.getInstance()
                    .requestDownload(gameId, AppGlobal.getInstance().getExtraInfo())
            result.postValue(true)
        } else {
            // downloadWithAppMarket posts its result later from a coroutine, so its LiveData
            // is returned as is and carries that result when it arrives.
            return downloadWithAppMarket(gameId)
        }

        return result
    }

    /**
     * Posts exactly one boolean to the returned LiveData on each path through the coroutine, with
     * false meaning no deeplink was delivered.
     */
    fun downloadWithAppMarket(
            gameId: String
    ): ExternalLiveData<Boolean> {

        val liveData = ExternalLiveData<Boolean>()
        var isSuccess = false
        // viewModelScope's default dispatcher is the main thread, so the ability query is the step
        // moved off it.
        viewModelScope.launch {
            // When the ability query returns null, false is posted and nothing is requested, so
            // observers of the returned LiveData still receive a value.
            val ability = queryDeeplinkAbility(App.INSTANCE) ?: run {
                liveData.postValue(isSuccess)
                return@launch
            }

            // parseBoolean is true only for "true" in any letter case, so a missing or other value
            // stops the request.
            if (!java.lang.Boolean.parseBoolean(ability.support)) {
                liveData.postValue(isSuccess)
                return@launch
            }

            val curPkgName = App.INSTANCE.packageName
            val extra = AppGlobal.getInstance().getExtraInfo()

            val result = repository.getMarketDeeplink(gameId, curPkgName, extra)
            // A non-zero code shows the server message on the main thread and leaves isSuccess
            // false.
            if (result.code == 0) {

                val deepInfo = result.data
                if (null != deepInfo) {
                    // A successful response without a deeplink still posts false.
                    if (!TextUtils.isEmpty(deepInfo.deeplink)) {
                        deeplinkLiveData.postValue(deepInfo.deeplink)
                        isSuccess = true
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    ToastHelper.showToastMessage(result.message)
                }
            }
            liveData.postValue(isSuccess)
        }
        return liveData
    }

}
