/*
 * Holds the current game's config and the server-supplied settings around it, in an instance
 * shared through the companion. Any assignment to gameConfigInfo also hands the value to
 * AnnouncementManager, null included. This covers updateGameConfig, clearGameConfig and
 * loadGameConfig. loadGameConfig restores the config from the MMKV key game_config. buildInitParam
 * combines sdkKeyParameter with the vendor source id from GameInfoManager into an InitParamBean,
 * and returns null until both are present.
 */
package com.cloud.business.net.manager

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.cloud.core.bean.DurationSpecification
import com.cloud.core.bean.InitParamBean
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.ProgressBarInfo
import com.zennorio.xianjian.mi.bean.SdkKeyParameter
import com.welbenia.common.mmkv.PMMKV
import unnamed.AnnouncementManager

class GameConfigManager {
    @get:JvmName("durationSpecificationValue") @set:JvmName("durationSpecificationValue")
    var durationSpecification: DurationSpecification? = null
    @get:JvmName("gameConfigInfoValue")
    var gameConfigInfo: GameConfigInfo? = null
        set(gameConfigInfo) {
            // The value is stored first and then forwarded unchanged, so this manager and
            // AnnouncementManager hold the same config.
            field = gameConfigInfo
            AnnouncementManager.setGameConfigInfo(gameConfigInfo)
        }

    @get:JvmName("primaryUrlValue") @set:JvmName("primaryUrlValue")
    var primaryUrl: String? = null
    @get:JvmName("secondaryUrlValue")
    var secondaryUrl: String? = null
    @set:JvmName("whitelistValue")
    var whitelist: List<String>? = null
    @set:JvmName("sdkKeyParameterValue")
    var sdkKeyParameter: SdkKeyParameter? = null
    @get:JvmName("progressBarInfoValue") @set:JvmName("progressBarInfoValue")
    var progressBarInfo: ProgressBarInfo = ProgressBarInfo()
    @set:JvmName("sceneKeyValue")
    var sceneKey: String = ""

    /**
     * Where the buy-card page sends the user back to; "" when none was given.
     */
    @set:JvmName("buyCardRedirectUrlValue")
    var buyCardRedirectUrl: String = ""
    fun setBuyCardRedirectUrl(value: String) { buyCardRedirectUrl = value }

    // Callers use the accessor forms of the properties above.
    fun getDurationSpecification(): DurationSpecification? = durationSpecification
    fun setDurationSpecification(value: DurationSpecification?) { durationSpecification = value }
    fun getGameConfigInfo(): GameConfigInfo? = gameConfigInfo
    fun getPrimaryUrl(): String? = primaryUrl
    fun setPrimaryUrl(value: String?) { primaryUrl = value }
    fun getSecondaryUrl(): String? = secondaryUrl
    fun setWhitelist(value: List<String>?) { whitelist = value }
    fun setSdkKeyParameter(value: SdkKeyParameter?) { sdkKeyParameter = value }
    fun getProgressBarInfo(): ProgressBarInfo = progressBarInfo
    fun setProgressBarInfo(value: ProgressBarInfo) { progressBarInfo = value }
    fun setSceneKey(value: String) { sceneKey = value }

    /**
     * The id of the game the current config belongs to.
     */
    fun getGameId(): String = GameInfoManager.getInstance().getGameId()

    /**
     * Takes a config fetched from the server as the current one (also for AnnouncementManager).
     */
    fun updateGameConfig(gameConfigInfo: GameConfigInfo?) {
        this.gameConfigInfo = gameConfigInfo
    }

    companion object {
        /**
         * SYNCHRONIZED means that callers racing on first use share one instance.
         */
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameConfigManager() }

        @get:JvmName("instanceLazyValue")
        val instanceLazy: GameConfigManager
            get() = holder.value

        // Callers reach the one instance under several names.
        @get:JvmName("instanceValue")
        val instance: GameConfigManager
            get() = holder.value

        @JvmStatic
        fun getInstance(): GameConfigManager = holder.value

        @JvmStatic
        fun getInstanceLazy(): GameConfigManager = holder.value

        @JvmStatic
        fun get(): GameConfigManager = holder.value
    }

    fun clearGameConfig() {
        // This goes through the setter, so AnnouncementManager also receives the null.
        this.gameConfigInfo = null
    }

    fun buildInitParam(): InitParamBean? {
        // Returns null when no key parameters have been set yet.
        val sdkKeyParameter = this.sdkKeyParameter ?: return null
        val sourceId = GameInfoManager.getInstance().getVendorSourceId()
        // A null or empty vendor source id also gives null. For example, with keys set but no
        // source id, no init parameters are built.
        if (TextUtils.isEmpty(sourceId)) {
            return null
        }
        val baseUrl = sdkKeyParameter.baseUrl
        val tenantKey = sdkKeyParameter.tenantKey
        val clientSecret = sdkKeyParameter.clientSecret
        // The arguments follow InitParamBean's order: base URL, tenant key, client secret, then
        // source id.
        return InitParamBean(baseUrl, tenantKey, clientSecret, sourceId)
    }

    fun loadGameConfig(): GameConfigInfo? {
        val gameCenterMmkv = PMMKV.instance.getMmkv()
        // A missing MMKV instance or key falls back to "". The isEmpty check then treats that as
        // "nothing saved".
        val gameConfigJson = gameCenterMmkv?.decodeString("game_config") ?: ""
        if (!TextUtils.isEmpty(gameConfigJson)) {
            GsonUtils.getGson()
            var parsedConfig: GameConfigInfo? = null
            try {
                // A malformed string throws here. The exception is printed, and parsedConfig stays
                // null.
                parsedConfig = GsonUtils.fromJson(gameConfigJson, GameConfigInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A failed parse also clears the current config
            this.gameConfigInfo = parsedConfig
            // Returns the parsed config, or null after a failed parse, once the assignment has
            // already notified AnnouncementManager.
            return parsedConfig

        }
        // When nothing is stored, the current config is left as it was, unlike after a failed
        // parse.
        return null
    }
}
