package com.zennorio.xianjian.mi.manager

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.core.bean.DurationSpecification
import com.welbenia.common.bean.DataInfo
import com.welbenia.common.bean.SchemeGameBean
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.MilinkAccount
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.bean.SpendingRight
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.ProgressBarInfo

/**
 * The current game's state as the com.zennorio.xianjian.mi screens read it. The game, its ids,
 * reservation and config are held by GameInfoManager and GameConfigManager; session id, screen
 * size, client address, launch channel and scene by AppGlobal; the account by MilinkAccount and
 * AccountManger. The older screens' own state (their user info, launch scheme, login state) is
 * kept here.
 */
object GameManager {
    private val games: GameInfoManager get() = GameInfoManager.getInstance()
    private val configs: GameConfigManager get() = GameConfigManager.getInstance()
    private val global: AppGlobal get() = AppGlobal.getInstance()

    @JvmStatic
    fun getGameInfo(): GameInfo? = games.getGameInfo()

    @JvmStatic
    fun getCurrentGameInfo(): GameInfo? = games.getGameInfo()

    @JvmStatic
    fun getCurrentInfo(): GameInfo? = games.getGameInfo()

    @JvmStatic
    fun getGameId(): String = games.getGameId()

    @JvmStatic
    fun getCurrentGameId(): String = games.getGameId()

    var gameId: String?
        @JvmName("gameIdValue") get() = games.getGameId()
        @JvmName("gameIdValue") set(value) = games.setGameId(value)

    @JvmStatic
    fun getAppId(): String = games.resolveAppId()

    val appId: String?
        @JvmName("appIdValue") get() = games.resolveAppId()

    @JvmStatic
    fun isSubscribed(): Boolean = games.isSubscribed()

    @JvmStatic
    fun setSubscribed(subscribed: Boolean) = games.setSubscribed(subscribed)

    var isSubscribed: Boolean
        @JvmName("isSubscribedValue") get() = games.isSubscribed()
        @JvmName("isSubscribedValue") set(value) = games.setSubscribed(value)

    /**
     * The free-duration rules of the current game's config (null when it gives none).
     */
    fun getFreeDurationInfo(): DurationSpecification? = configs.durationSpecification

    @JvmStatic
    fun getGameConfig(): GameConfigInfo? = configs.gameConfigInfo

    @JvmStatic
    fun getGameConfigInfo(): GameConfigInfo? = configs.gameConfigInfo

    @JvmStatic
    fun setGameConfig(gameConfigInfo: GameConfigInfo?) = configs.updateGameConfig(gameConfigInfo)

    /**
     * The config last saved under "game_config", made the current one; null when none is saved.
     */
    @JvmStatic
    fun getCachedGameConfig(): GameConfigInfo? = configs.loadGameConfig()

    @JvmStatic
    fun setProgressBarInfo(progressBarInfo: ProgressBarInfo) {
        configs.progressBarInfo = progressBarInfo
    }

    @JvmStatic
    fun setDurationSpecification(durationSpecification: DurationSpecification?) {
        configs.durationSpecification = durationSpecification
    }

    @JvmStatic
    fun saveDurationSpecification(durationSpecification: DurationSpecification?) =
        setDurationSpecification(durationSpecification)

    @JvmStatic
    fun setBuyCardRedirectUrl(url: String) {
        configs.buyCardRedirectUrl = url
    }

    @JvmStatic
    fun getSessionId(): String? = global.sessionId

    @JvmStatic
    fun setSessionId(sessionId: String?) {
        global.updateSessionId(sessionId ?: "")
    }

    @JvmStatic
    fun setScreenWidth(width: Int) = global.setScreenWidth(width)

    @JvmStatic
    fun setScreenHeight(height: Int) = global.setScreenHeight(height)

    @JvmStatic
    fun setClientIp(ip: String?) = global.setClientIp(ip)

    @JvmStatic
    fun getLaunchChannelId(): String = global.launchChannelId

    @JvmStatic
    fun getLoadingConfig(): ProgressBarInfo = configs.progressBarInfo

    @JvmStatic
    fun setBuyCardUrl(url: String) = setBuyCardRedirectUrl(url)

    // The signed-in user as the older screens hold it.
    @get:JvmName("userInfoValue") @set:JvmName("userInfoValue")
    var userInfo: UserInfoBean? = null

    fun userInfo(): UserInfoBean? = userInfo

    @JvmStatic
    fun getUserInfo(): UserInfoBean? = userInfo

    @JvmStatic
    fun setUserInfo(info: UserInfoBean?) {
        userInfo = info
    }

    @JvmStatic
    fun saveUserInfo(info: UserInfoBean?) = setUserInfo(info)

    val isVip: Boolean
        @JvmName("isVipValue") get() = userInfo?.isVip == true

    @JvmStatic
    fun isVip(): Boolean = isVip

    @JvmStatic
    fun isVipUser(): Boolean = isVip

    @JvmStatic
    fun isMember(): Boolean = isVip

    /**
     * Signed in to the cloud server: its user info has been received.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = userInfo != null

    @JvmStatic
    fun getUserId(): String = MilinkAccount.getInstance().uuid.toString()

    @JvmStatic
    fun getToken(): String = MilinkAccount.getInstance().serviceToken

    fun token(): String = getToken()

    /**
     * 1 guest, 2 the account's own sign-in, 3 a third-party sign-in.
     */
    @JvmStatic
    fun setLoginType(loginType: Int) = AccountManger.instance.recordLoginType(loginType)

    /**
     * The login type the tracks report: the one recorded at sign-in (-1 before any).
     */
    fun getTrackType(): Int = AccountManger.instance.loginType

    private var loginState = 0

    @JvmStatic
    fun getLoginState(): Int = loginState

    @JvmStatic
    fun setLoginState(state: Int) {
        loginState = state
    }

    /**
     * Set while a game is launched again (relaunch or account change).
     */
    var isRestarting: Boolean = false

    // The launch scheme the older RouterActivity received.
    var schemeGameBean: SchemeGameBean? = null
    var resourceBean: SchemeGameBean? = null
    var callback: ((SchemeGameBean) -> Unit)? = null

    @get:JvmName("dataInfoValue") @set:JvmName("dataInfoValue")
    var dataInfo: DataInfo? = null

    @JvmStatic
    fun getDataInfo(): DataInfo? = dataInfo

    /**
     * Where a launch came from: the scheme's fromApp, else the calling store's name, else "NA".
     */
    @JvmStatic
    fun getFromSource(bean: SchemeGameBean?): String {
        val fromApp = bean?.fromApp
        return when {
            !fromApp.isNullOrEmpty() -> fromApp
            bean?.pkgName == "com.xiaomi.market" -> "appStore"
            bean?.pkgName == "com.xiaomi.gamecenter" -> "gameCenter"
            else -> "NA"
        }
    }

    val fromApp: String
        @JvmName("fromAppValue") get() = global.sceneType

    @JvmStatic
    fun getFromApp(): String = fromApp

    /**
     * The scene the app runs in ("zennoRioMobile" when it was opened as the cloud app itself).
     */
    @JvmStatic
    fun setChannel(channel: String) {
        global.sceneType = channel
    }

    @JvmStatic
    fun getChannelId(): String = global.launchChannelId

    @JvmStatic
    fun isZennoRio(): Boolean = global.isZennoRioMobile

    @JvmStatic
    fun isXianjian(): Boolean = global.isZennoRioMobile

    @JvmStatic
    fun isYunUser(): Boolean = global.isZennoRioMobile

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        global.ready = enabled
    }

    @JvmStatic
    fun isReady(): Boolean = global.ready

    private var mediaChannel: String? = null

    @JvmStatic
    fun setMediaChannel(channel: String?) {
        mediaChannel = channel
    }

    var originChannelId: String = ""
        private set

    @JvmStatic
    fun setOriginPkgChannel(channel: String?) {
        originChannelId = channel ?: ""
    }

    private var mediaDailyCheckIn = false

    @JvmStatic
    fun setMediaDailyCheckIn(show: Boolean) {
        mediaDailyCheckIn = show
    }

    private var spendingRight: SpendingRight? = null

    @JvmStatic
    fun getSpendingRight(): SpendingRight? = spendingRight

    @JvmStatic
    fun setSpendingRight(right: SpendingRight?) {
        spendingRight = right
    }

    private var bestNode: NodeResultItem? = null

    @JvmStatic
    fun setBestNode(node: NodeResultItem?) {
        bestNode = node
    }

    /**
     * The game whose config the periodic refresh asks for.
     */
    @JvmStatic
    fun getGameConfigInfoParam(): String = getGameId()

    /**
     * The refreshed config was stored under "game_config": it becomes the current one.
     */
    @JvmStatic
    fun onGetGameConfigInfoSuccess() {
        getCachedGameConfig()
    }
}
