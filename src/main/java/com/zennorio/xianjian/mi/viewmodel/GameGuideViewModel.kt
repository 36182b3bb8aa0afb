/*
 * Decides when to guide the user toward the game center app and routes game, shop and VIP actions
 * either into it or, when it is absent, into an app-market lookup. Guide checks combine
 * installation, GameManager flags, a device check and a daily limit, while shortcut actions depend
 * on the market app's version code. Market lookups run on viewModelScope, post the deeplink into a
 * shared LiveData and report success through a fresh LiveData for each call. Shortcut visibility
 * is looked up once, then served from a cached flag until isPendingCheck is set to true again.
 */
package com.zennorio.xianjian.mi.viewmodel

import unnamed.ResUtils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import network.ApiClient
import com.blankj.utilcode.util.AppUtils
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.zennorio.xianjian.mi.bean.GameDeepLinkInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.utils.ShortCutImpl
import com.zennorio.xianjian.mi.utils.isGameCenterUpToDate
import com.zennorio.xianjian.mi.utils.isPackageInstalled
import com.zennorio.xianjian.mi.utils.openBuyVipPage
import com.zennorio.xianjian.mi.utils.openGameDownloadScheme
import com.zennorio.xianjian.mi.utils.openGameInfoPage
import com.zennorio.xianjian.mi.utils.openRedirectUrl
import com.zennorio.xianjian.mi.utils.queryDeeplinkAbility
import unnamed.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import unnamed.Logger
import org.json.JSONObject
import util.AppFeatureUtils
import unnamed.ToastHelper

class GameGuideViewModel : BaseViewModel() {
    companion object {
        const val GAME_CENTER_PACKAGE = "com.xiaomi.gamecenter"
        /**
         * Compared with >= against the installed market version, so 40005080 is supported and
         * 40005079 is not.
         */
        const val MARKET_MIN_VERSION_CODE = 40005080
    }

    private val shortCutImpl: ShortCutImpl = ShortCutImpl() // 快捷方式管理类
    /**
     * Public and starts true; isHiddenCutIcon clears it after its first background lookup, and
     * setting it back to true forces the next call to query again.
     */
    var isPendingCheck: Boolean = true // 是否可以查询游戏中心快捷方式，金刚位状态
    /**
     * Cached result of the last lookup, returned directly while isPendingCheck is false.
     */
    private var isCutIconHidden: Boolean = false // 游戏中心快捷方式是否隐藏，默认未隐藏

    /**
     * 是否显示请软件引导框
     */
    fun shouldShowGuide(): Boolean {
        val isGameCenterInstalled: Boolean = isPackageInstalled(GAME_CENTER_PACKAGE)
        val isGameCenterGuideRequired = GameManager.needGameCenterGuide()
        val isTvOrVirtual = AppFeatureUtils.isTvOrVirtual()
        // The daily limit counts only when GameManager enables it; otherwise a guide already shown
        // today does not block another.
        val isShownGameCenterToday = if (GameManager.isGuideLimitEnabled()) {
            GameManager.isGuideShownToday() || GameManager.isAutoGuideShown()
        } else {
            false
        }
        return isGameCenterInstalled && isGameCenterGuideRequired && !isTvOrVirtual && !isShownGameCenterToday
    }

    /**
     * 判断是否应该显示自动引导框
     */
    fun canShowAutoGuide(): Boolean {
        val installGameCenter = isPackageInstalled(GAME_CENTER_PACKAGE)

        val needGuide = GameManager.needGameCenterGuide()
        val isTvOrVirtual = AppFeatureUtils.isTvOrVirtual()

        // Unlike shouldShowGuide, the daily limit always applies here, and the game center must
        // also pass the version check.
        val isShownGameCenterToday = GameManager.isGuideShownToday() || GameManager.isAutoGuideShown()

        val checkVersion = isGameCenterUpToDate()

        return installGameCenter && needGuide && !isTvOrVirtual && !isShownGameCenterToday && checkVersion
    }

    /**
     * 添加手机桌面图标
     */
    fun addDesktopShortcut(context: Context) {
        shortCutImpl.addDesktopShortcut(context)
    }

    /**
     * 删除手机桌面图标
     */
    fun removeDesktopShortcut(context: Context) {
        shortCutImpl.removeDesktopShortcut(context)
    }

    /**
     * 通过Shortcut拉起游戏中心
     */
    fun createLauncher(activity: Activity, scene: String) {
        // The version lookup runs on IO; only the fallback work switches to Main.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isMarketVersionSupported()) {
                // The market app is too old for shortcuts, so the game page opens directly if the
                // game center is installed, otherwise a market lookup starts and a toast is shown.
                withContext(
                    Dispatchers.Main
                ) {
                    if (isPackageInstalled(GAME_CENTER_PACKAGE)) {
                        // An empty id is passed when no game info is loaded.
                        val gameId = GameManager.getGameInfo()?.id ?: ""
                        openGameInfoPage(activity, gameId)
                    } else {
                        downloadWithAppMarket(GAME_CENTER_PACKAGE)
                        ToastHelper.showToastMessage(ResUtils.getString(R.string.install_game_center_tip))
                    }
                }
            } else {
                // 应用商店版本支持添加快捷方式
                val shortCutScene = GameManager.getDataInfo()?.shortCutScene

                // With org.json, putting a null value leaves the key out, so missing game info
                // simply drops appId or gamePackage from the payload.
                val jsonObject = JSONObject().apply {
                    put("appId", GameManager.getGameInfo()?.apkShopAppId)
                    put("gamePackage", GameManager.getGameInfo()?.packageName)
                    // A non-empty server-configured shortCutScene wins; with null or "" the
                    // caller's scene is used, e.g. null plus "home" gives "home".
                    put(
                        "scene",
                        if (TextUtils.isEmpty(shortCutScene)) scene
                        else shortCutScene
                    )
                    put("fromApp", GameManager.getFromApp())
                    put("launchChannelId", GameManager.getLaunchChannelId())
                }

                val bundle = Bundle()
                // The whole launch payload travels as one JSON string under "zennoRioData".
                bundle.putString("zennoRioData", jsonObject.toString())
                // A false result means the shortcut was not created, and only then is the failure
                // toast shown.
                val launcher = shortCutImpl.createShortcut(bundle)
                if (!launcher) {
                    ToastHelper.showToastMessage("桌面图标添加失败")
                }
            }
        }
    }

    /**
     * Receives a deeplink only from a successful market lookup whose deeplink is non-empty;
     * failures post nothing here.
     */
    val deepLinkLiveData: ExternalLiveData<String> =
        ExternalLiveData(); // 存储通过应用商店请求获得的入口

    /**
     * 通过应用商店接口请求游戏信息，同时保存请求到的信息
     */
    fun downloadWithAppMarket(
        gameId: String = GameManager.getGameId()
    ): ExternalLiveData<Boolean> {
        // A new LiveData is made on every call. If queryDeeplinkAbility returns null, the
        // coroutine exits without posting, so observers never get a value.
        val liveData = ExternalLiveData<Boolean>();
        // Stays false unless the success branch finds a non-empty deeplink.
        var isSuccess = false
        viewModelScope.launch {
            // 是否有应用商店可用
            val marketPkg = queryDeeplinkAbility(MiApplication.getInstance())
                ?: return@launch
            // 是否支持启动入口
            if (marketPkg.getSupportLaunch().toBoolean()) {
                val curPkgName = MiApplication.getInstance().packageName
                val channelId: String = GameManager.getChannelId()
                // The request runs on IO inside supervisorScope. Any thrown error is logged and
                // turned into a ResponseResult through ApiException, so the code below always gets
                // a response object instead of an exception.
                val response = withContext(Dispatchers.IO) {
                    supervisorScope<ResponseResult<GameDeepLinkInfo>> {
                        val res: ResponseResult<GameDeepLinkInfo>
                        try {
                            res = ApiClient.getApiService().getGameDeepLink(gameId, 5, curPkgName, channelId)
                        } catch (e: Throwable) {
                            // 请求异常时转换为错误结果返回
                            e.printStackTrace()
                            Logger.tag("HTTP_LOG")
                            Logger.e("request error:" + e.message)
                            return@supervisorScope ApiException.fromThrowable(e).toResponse()
                        }
                        Logger.tag("HTTP_LOG")
                        Logger.i("response $res")
                        res
                    }
                }
                // Code 0 counts as success, but a success with null data or an empty deeplink
                // still posts false.
                if (0 == response.code) {
                    // 成功
                    response.data?.let {
                        if (!TextUtils.isEmpty(it.deeplink)) {
                            deepLinkLiveData.postValue(it.deeplink)
                            isSuccess = true
                        }
                    }
                } else {
                    // 失败
                    withContext(Dispatchers.Main) {
                        ToastHelper.showToastMessage(response.message)
                    }
                }
                liveData.postValue(isSuccess)
            } else {
                // 不支持调起应用商店
                liveData.postValue(isSuccess)
            }
        }
        return liveData
    }

    /**
     * 通过 scheme 方式打开游戏中心
     */
    fun openGameCenter(activity: Activity): Boolean {
        // Returns true only when the game center is installed. Otherwise it starts a market lookup
        // whose returned LiveData is ignored and returns false.
        if (isPackageInstalled(GAME_CENTER_PACKAGE)) {
            openGameDownloadScheme(activity)
            return true
        } else {
            // 未安装游戏中心时,尝试从应用商店自动下载
            downloadWithAppMarket(GAME_CENTER_PACKAGE)
            ToastHelper.showToastMessage(ResUtils.getString(R.string.install_game_center_tip))
            return false
        }
    }

    /**
     * 直接打开游戏中心App
     */
    fun openGameCenterApp(activity: Activity): Boolean {
        // Same installed-or-market branching as openGameCenter, but opens the redirect URL instead
        // of the download scheme.
        if (isPackageInstalled(GAME_CENTER_PACKAGE)) {
            openRedirectUrl(activity)
            return true
        } else {
            // 未安装游戏中心时,尝试从应用商店自动下载
            downloadWithAppMarket(GAME_CENTER_PACKAGE)
            ToastHelper.showToastMessage(ResUtils.getString(R.string.install_game_center_tip))
            return false
        }
    }

    /**
     * 触发自动引导下载游戏中心
     */
    fun launchGameCenterGuide(activity: Activity) {
        // Gated by shouldShowGuide, not by the stricter canShowAutoGuide.
        if (shouldShowGuide()) {
            openGameCenterApp(activity)
        }
    }

    /**
     * 免登购买vip，如果未安装游戏中心则尝试通过应用商店下载
     * @param activity 当前页面的Activity对象
     * @param buyVipBean 包含购买vip所需的信息的对象
     */
    fun openBuyVip(
        activity: Activity,
        buyVipBean: BuyVipBean,
        goFullScreen: Boolean = false
    ): Boolean {
        // The VIP page opens only inside the game center; without it the same market fallback and
        // toast apply.
        if (isPackageInstalled(GAME_CENTER_PACKAGE)) {
            openBuyVipPage(activity, buyVipBean, goFullScreen)
            return true
        } else {
            // 未安装游戏中心时,尝试从应用商店自动下载
            downloadWithAppMarket(GAME_CENTER_PACKAGE)
            ToastHelper.showToastMessage(ResUtils.getString(R.string.install_game_center_tip))
            return false
        }
    }

    /**
     * 检查游戏中心快捷方式是否隐藏
     * @return 是否隐藏金刚位
     */
    fun isHiddenCutIcon(): LiveData<Boolean> {
        val liveData = ExternalLiveData<Boolean>()
        // Once a lookup has finished, the cached flag is returned without touching the market or
        // GameManager.
        if (!isPendingCheck) {
            // 直接返回当前查询状态
            liveData.postValue(isCutIconHidden)
            return liveData
        }
        // While isPendingCheck is still true, several calls made before the first lookup finishes
        // each start their own query.
        viewModelScope.launch(Dispatchers.IO) {
            // An older market app leaves the decision to GameManager's configured hidden flag; a
            // newer one reports whether the market already holds the shortcut.
            if (!isMarketVersionSupported()) {
                // 版本不满足最低需求,返回配置的隐藏状态
                isCutIconHidden = GameManager.isGameCenterIconHidden()
                liveData.postValue(isCutIconHidden)
            } else {
                // 版本满足,返回应用商店是否已有快捷方式
                isCutIconHidden = searchMarketShotCutExist()
                liveData.postValue(isCutIconHidden)
            }
            // 重置查询状态
            this@GameGuideViewModel.isPendingCheck = false
        }
        return liveData
    }


    /**
     * 查询应用商店版本是否达到MARKET_MIN_VERSION_CODE
     */
    private suspend fun isMarketVersionSupported(): Boolean {
        // Any version code below MARKET_MIN_VERSION_CODE makes callers use their older-market
        // path.
        val marketVersion = AppUtils.getAppVersionCode("com.xiaomi.market")
        return marketVersion >= MARKET_MIN_VERSION_CODE
    }

    /**
     * 查询应用商店是否已收藏快捷方式
     */
    private suspend fun searchMarketShotCutExist(): Boolean {
        // GameManager's app id is preferred, and apkShopAppId from the game info is the fallback
        // when it is empty.
        var appId = GameManager.getAppId()
        if (TextUtils.isEmpty(appId)) {
            appId = GameManager.getGameInfo()?.apkShopAppId
        }
        if (TextUtils.isEmpty(appId))
            return false
        // TextUtils.isEmpty already returns true for null; this explicit check lets Kotlin
        // smart-cast appId to non-null for the call below.
        if (appId == null)
            return false
        // A null answer from the query counts as not hidden.
        return shortCutImpl.queryShortcutExist(appId) ?: false
    }
}
