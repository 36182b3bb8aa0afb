package com.zennorio.xianjian.mi.manager

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.core.bean.DurationSpecification
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.ProgressBarInfo

/**
 * The current game's state as the com.zennorio.xianjian.mi screens read it. The game, its ids,
 * reservation and config are held by GameInfoManager and GameConfigManager; session id, screen
 * size, client address and launch channel by AppGlobal. This object only forwards to them.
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
}
