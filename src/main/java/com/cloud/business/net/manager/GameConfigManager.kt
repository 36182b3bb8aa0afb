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
    var durationSpecification: DurationSpecification? = null
    /**
     * Every assignment, including null, is also pushed to AnnouncementManager, so clearing or
     * loading keeps both in step.
     */
    var gameConfigInfo: GameConfigInfo? = null
        set(gameConfigInfo) {
            field = gameConfigInfo
            AnnouncementManager.getInstance().setGameConfigInfo(gameConfigInfo)
        }

    var primaryUrl: String? = null
    var secondaryUrl: String? = null
    var whitelist: List<String>? = null
    var sdkKeyParameter: SdkKeyParameter? = null
    var progressBarInfo: ProgressBarInfo = ProgressBarInfo()
    var sceneKey: String = ""

    companion object {
        @JvmStatic fun getInstance(): GameConfigManager = instance
        @JvmStatic fun getInstanceLazy(): GameConfigManager = instance
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameConfigManager() }

        @get:JvmName("instance") val instance: GameConfigManager
            get() = instanceLazy.value
    }

    fun clearGameConfig() {
        this.gameConfigInfo = null
    }

    fun buildInitParam(): InitParamBean? {
        // Returns null when no SDK key parameters are set or the vendor source id is null or
        // empty. Otherwise the key fields are combined with that source id.
        val sdkKeyParameter = this.sdkKeyParameter ?: return null
        val sourceId = GameInfoManager.getInstance().getVendorSourceId()
        if (TextUtils.isEmpty(sourceId)) {
            return null
        }
        val baseUrl = sdkKeyParameter.baseUrl
        val tenantKey = sdkKeyParameter.tenantKey
        val clientSecret = sdkKeyParameter.clientSecret
        return InitParamBean(baseUrl, tenantKey, clientSecret, sourceId)
    }

    fun loadGameConfig(): GameConfigInfo? {
        val gameCenterMmkv = PMMKV.instance.getMmkv()
        // A missing store or key reads as "". That returns null and leaves the current config
        // untouched.
        val gameConfigJson = gameCenterMmkv?.decodeString("game_config") ?: ""
        if (!TextUtils.isEmpty(gameConfigJson)) {
            GsonUtils.getGson()
            var parsedConfig: GameConfigInfo? = null
            try {
                parsedConfig = GsonUtils.fromJson(gameConfigJson, GameConfigInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A failed parse also clears the current config
            this.gameConfigInfo = parsedConfig
            return parsedConfig

        }
        return null
    }
}
