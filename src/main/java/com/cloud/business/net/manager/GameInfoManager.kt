/*
 * Holds the current game's GameInfo, app id and game id in one shared instance and persists them
 * through PMMKV. cacheGameInfo stores a game's JSON under its id and maps its apkShopAppId to that
 * id. switchGame then finds the id from the app id, loads that JSON and makes it the current game
 * under "game_info_v1", which restoreGameInfo reads back when memory is empty. Getters read from
 * gameInfo and fall back to "" or -1 when it is null. The subscribed flag lives only in memory.
 */
package com.cloud.business.net.manager

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameInfo
import com.welbenia.common.mmkv.PMMKV
import unnamed.ZennoRioLogger

class GameInfoManager private constructor() {
    /**
     * Read by getGameId only when gameInfo has no id. setGameId, setCachedGameId and switchGame
     * write it, but clear does not reset it.
     */
    private var cachedGameId: String? = null
    private var subscribed = false

    //运行游戏的appid
    @get:JvmName("appIdValue")
    var appId: String? = null
        private set

    /**
     * The current game. saveGameInfo sets it together with the stored copy, and restoreGameInfo
     * fills it from storage.
     */
    @get:JvmName("gameInfoValue")
    var gameInfo: GameInfo? = null
        private set
    /**
     * appId and cachedGameId survive this, so resolveAppId and getGameId can still return them
     * afterwards.
     */
    fun clear() {
        subscribed = false
        saveGameInfo(null)
        gameInfo = null
    }

    /**
     * An explicitly set appId wins. When it is null or empty, the current game's apkShopAppId is
     * used, and "" when both are missing.
     */
    fun resolveAppId(): String {
        var appId = appId
        if (TextUtils.isEmpty(appId)) {
            appId = gameInfo?.apkShopAppId
        }
        return appId ?: ""
    }

    fun getGameInfo(): GameInfo? {
        return gameInfo
    }

    fun getDevAppId(): String {
        return gameInfo?.devAppId ?: ""
    }

    /**
     * For example, if gameInfo.id is "" and cachedGameId is "42", this returns "42".
     */
    fun getGameId(): String {
        val gameId = gameInfo?.id ?: ""
        // gameInfo 中没有 id 时，使用单独设置的 gameId
        return if (TextUtils.isEmpty(gameId)) {
            cachedGameId ?: ""
        } else gameId
    }

    /**
     * 获取 appId 对应的 gameId
     */
    fun getGameIdByAppId(appId: String?): String? {
        // A null or empty app id returns null without reading storage.
        if (TextUtils.isEmpty(appId)) {
            return null
        }
        val instance = PMMKV.getInstance()
        val mmkv = instance.getMmkv()
        // This key is written by cacheGameInfo.
        val gameId = mmkv?.decodeString("appid_by_gameId_$appId")
        ZennoRioLogger.info(
            "GlobalGameResource get cache key appid is $appId gameId=$gameId"
        )
        // A stored empty string counts as no mapping.
        return if (TextUtils.isEmpty(gameId)) {
            null
        } else gameId
    }


    /**
     * Storage is read only while nothing is in memory, for example after a process restart. An
     * in-memory value is returned as it is.
     */
    fun restoreGameInfo(): GameInfo? {
        if (null == gameInfo) {
            val instance = PMMKV.getInstance()
            val mmkv = instance.getMmkv()
            gameInfo = mmkv?.decodeParcelable("game_info_v1", GameInfo::class.java)
        }
        return gameInfo
    }

    /**
     * The default argument is evaluated at call time from the current game id. Returns null for an
     * empty id, a missing entry or JSON that fails to parse. Current state is left unchanged.
     */
    fun loadGameInfoFromCache(gameId: String? = getGameId()): GameInfo? {
        if (TextUtils.isEmpty(gameId)) {
            return null
        }
        val instance = PMMKV.getInstance()
        val mmkv = instance.getMmkv()
        val gameInfoJson = mmkv?.decodeString("gameinfo_by_gameId_$gameId")
        var cacheGameInfo: GameInfo? = null
        if (gameInfoJson != null) {
            try {
                // If parsing fails, the stack trace is printed and cacheGameInfo stays null.
                cacheGameInfo = GsonUtils.fromJson(gameInfoJson, GameInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ZennoRioLogger.info(
            "GlobalGameResource get cache key is：$gameId, value is $cacheGameInfo"
        )
        return cacheGameInfo
    }

    fun getGamePublishType(): Int {
        return gameInfo?.gamePublishType ?: -1
    }


    fun isSubscribed(): Boolean {
        return subscribed
    }

    fun getHansName(): String? {
        return gameInfo?.hansName
    }

    fun getPackageName(): String? {
        return gameInfo?.packageName
    }

    fun getVendorSourceId(): String {
        return gameInfo?.vendorSourceId ?: ""
    }

    /**
     * Only publish type 6 can need an install. Every other type returns false, including -1 when
     * no game is set.
     */
    fun shouldInstall(): Boolean {
        return if (getGamePublishType() == 6) {
            // 发行类型为 6 且未安装时需要本地安装
            !AppUtils.isAppInstalled(getPackageName())
        } else false
    }

    fun isX86(): Boolean {
        // A missing architecture counts as "ARM", so only an exact, case-sensitive "X86" returns
        // true.
        val architecture = gameInfo?.architecture ?: "ARM"
        return TextUtils.equals("X86", architecture)
    }

    /**
     * Memory and storage are always written together. clear passes null here.
     */
    fun saveGameInfo(gameInfo: GameInfo?) {
        this.gameInfo = gameInfo
        val instance = PMMKV.getInstance()
        val mmkv = instance.getMmkv()
        mmkv?.encode("game_info_v1", gameInfo)
    }

    fun cacheGameInfo(gameInfo: GameInfo) {
        // A game without an id is skipped entirely, so neither key is written.
        if (TextUtils.isEmpty(gameInfo.id)) {
            return
        }
        ZennoRioLogger.info("GlobalGameResource cache gameInfo：$gameInfo")
        val gameInfoStr = GsonUtils.toJson(gameInfo)

        val instance = PMMKV.getInstance()
        val mmkv = instance.getMmkv()
        mmkv?.encode("gameinfo_by_gameId_${gameInfo.id}", gameInfoStr)

        // This mapping lets getGameIdByAppId, and so switchGame, find the game later from its app
        // id.
        mmkv?.encode("appid_by_gameId_${gameInfo.apkShopAppId}", gameInfo.id)
    }

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun setGameId(gameId: String?) {
        this.cachedGameId = gameId
    }

    fun setSubscribed(subscribeStatue: Boolean) {
        this.subscribed = subscribeStatue
    }

    /**
     * Example: if app id "A" maps to "g1" in storage, "g1" is used even when "g2" is passed; with
     * no mapping, "g2" is used. If nothing is cached for that id, the current game becomes null in
     * memory and in storage.
     */
    fun switchGame(appId: String?, gameId: String?) {
        //根据 appId 获取缓存的 gameId
        val gameIdByAppId = getGameIdByAppId(appId)
        val cachedGameId = if (TextUtils.isEmpty(gameIdByAppId)) {
            gameId
        } else gameIdByAppId
        this.appId = appId
        this.cachedGameId = cachedGameId
        saveGameInfo(loadGameInfoFromCache(cachedGameId))
    }

    // Kotlin callers read these as properties.
    val gameId: String
        /**
         * Each JvmName keeps the JVM getter of these properties from clashing with the explicit
         * getX methods of the same name.
         */
        @JvmName("gameIdValue") get() = getGameId()
    val devAppId: String
        @JvmName("devAppIdValue") get() = getDevAppId()
    val gamePublishType: Int
        @JvmName("gamePublishTypeValue") get() = getGamePublishType()
    val hansName: String?
        @JvmName("hansNameValue") get() = getHansName()
    val packageName: String?
        @JvmName("packageNameValue") get() = getPackageName()
    val vendorSourceId: String
        @JvmName("vendorSourceIdValue") get() = getVendorSourceId()
    val isSubscribed: Boolean
        @JvmName("isSubscribedValue") get() = isSubscribed()
    val isX86: Boolean
        @JvmName("isX86Value") get() = isX86()

    /**
     * The game's display name.
     */
    val nickname: String?
        get() = getHansName()

    fun isX86Game(): Boolean = isX86()

    /**
     * In-game shortcuts are on unless the launch scheme turns them off.
     */
    fun isShortcutEnabled(): Boolean = !unnamed.GameSchemeHelper.isShortCutDisabled()

    /**
     * The package a local install of the current game downloads.
     */
    fun getDownloadPackageName(): String? = getPackageName()

    fun setCachedGameId(gameId: String?) = setGameId(gameId)

    companion object {
        // The SYNCHRONIZED lazy creates the instance once, on first access from any thread. Every
        // accessor below returns that same object.
        private val holder: Lazy<GameInfoManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GameInfoManager()
        }

        @get:JvmName("instanceLazyValue")
        val instanceLazy: GameInfoManager
            get() = holder.value

        // Callers reach the one instance under several names.
        @get:JvmName("instanceValue")
        val instance: GameInfoManager
            get() = holder.value

        @JvmStatic
        fun getInstance(): GameInfoManager = holder.value

        @JvmStatic
        fun getInstanceLazy(): GameInfoManager = holder.value

        @JvmStatic
        fun get(): GameInfoManager = holder.value
    }
}
