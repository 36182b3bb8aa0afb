package com.cloud.business.net.manager

import android.graphics.Point
import android.text.TextUtils
import com.cloud.core.bean.CustomData
import com.zennorio.xianjian.mi.bean.DownLoadResource
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemesList
import com.zennorio.xianjian.mi.bean.ProgressBarInfo
import com.welbenia.common.mmkv.PMMKV
import unnamed.App
import unnamed.DeviceInfo
import unnamed.FoldDeviceUtils
import java.util.UUID

/**
 * Process-wide state, reached through instance. reset() clears only source, node, weiling session,
 * host package, download count and screen size. Every other field keeps its value.
 */
class AppGlobal {
    @get:JvmName("sourceIdValue")
    var sourceId: String? = null
    /**
     * This getter never returns null: an unset or cleared nodeId reads as "".
     */
    @get:JvmName("nodeIdValue")
    var nodeId: String? = null
        get() = field ?: ""
    /**
     * Reads as "" when unset, the same as nodeId.
     */
    var nodeName: String? = null
        get() = field ?: ""
    @set:JvmName("weilingSessionIdValue")
    var weilingSessionId: String? = null
    var weilingPreopen: String? = null
    @set:JvmName("weilingConcurrentValue")
    var weilingConcurrent: String? = null
    var downloadResource: DownLoadResource? = null
    var downloadCount = 0
    var screenSize = Point(0, 0)
    var defaultKeySchemes: GameVirtualKeySchemesList? = null
    var changedKeySchemes: GameVirtualKeySchemesList? = null
    var timestamp: Long = 0

    var hostPackage: String? = null
    var ready: Boolean = false
    /**
     * Whether the system was in dark mode when the game page's dialogs were laid out; a dialog that
     * sees another mode on a configuration change is rebuilt.
     */
    var isEnabled: Boolean = false
    /**
     * The screen's long side over its short side when the game page first measured it (0 until
     * then), and as last measured after a layout change.
     */
    var localScreenRatio: Float = 0f
    var screenRatio: Float = 0f
    /**
     * The super-resolution state the game runs with: x on/level kind, y the level.
     */
    var superResolution: Point = Point(0, 0)
    @get:JvmName("sceneTypeValue")
    var sceneType: String = "gameCenter"
    @get:JvmName("sceneNameValue") @set:JvmName("sceneNameValue")
    var sceneName: String = ""
    @get:JvmName("extraInfoValue") @set:JvmName("extraInfoValue")
    var extraInfo: String = ""
    @get:JvmName("launchChannelIdValue")
    var launchChannelId: String = ""
    var useSdk: Boolean = false
    var loaded: Boolean = false
    var cacheKey: String = ""
    var pendingCode: Int = -1
    var progressBarInfo: ProgressBarInfo = ProgressBarInfo()
    @get:JvmName("sessionIdValue")
    var sessionId: String? = null
    var gamePackage: String? = null

    /**
     * The client's address as the server sees it (or the local one when the server gives none).
     */
    @set:JvmName("clientIpValue")
    var clientIp: String? = null

    /**
     * Resolved from App on first access and then reused.
     */
    private val packageNameLazy: Lazy<String> = lazy {
        App.INSTANCE.getPackageName()
    }
    val packageName: String
        get() = packageNameLazy.value

    var pageCount: Int = 0

    @get:JvmName("screenWidthValue") @set:JvmName("screenWidthValue")
    var screenWidth: Int = 0

    @get:JvmName("screenHeightValue") @set:JvmName("screenHeightValue")
    var screenHeight: Int = 0

    var scaleX: Float = 0f

    var scaleY: Float = 0f

    private var openGameInnerCache: Boolean? = null

    fun getSdkVersion(): String = DeviceInfo.sdkVersion ?: ""

    val sdkVersion: String
        @JvmName("sdkVersionValue") get() = getSdkVersion()

    val isZennoRioPlugin: Boolean
        get() = TextUtils.equals(packageName, "com.zennorio.plugin.mi")

    val isZennoRioMobile: Boolean
        get() = TextUtils.equals(sceneType, "zennoRioMobile")

    val isGameCenterScene: Boolean
        get() = TextUtils.equals(sceneType, "gameCenter")

    /**
     * True in the game-center scene or when hosted by the game-center app, whatever sceneType
     * says.
     */
    val isGameCenterEnvironment: Boolean
        @JvmName("isGameCenterEnvironmentValue") get() = isGameCenterScene || isGameCenterApp

    /**
     * 是否是游戏中心App
     */
    val isGameCenterApp: Boolean
        @JvmName("isGameCenterAppValue") get() = TextUtils.equals(packageName, "com.xiaomi.gamecenter")

    /**
     * 是否是小游戏
     */
    val isTinyGame: Boolean
        @JvmName("isTinyGameValue") get() = TextUtils.equals("com.xiaomi.tinygame", packageName)

    /**
     * "sdk" only inside the game-center app. The plugin, the tiny-game host and every other
     * package get "app".
     */
    fun getLaunchType(): String {
        return if (isGameCenterApp) {
            "sdk"
        } else {
            "app"
        }
    }

    /**
     * 是否在游戏内打开游戏
     */
    var isOpenGameInner: Boolean
        @JvmName("isOpenGameInnerValue") set(value) = setOpenGameInner(value)
        @JvmName("isOpenGameInnerValue") get() {
            // The stored value is read once and then served from memory. setOpenGameInner updates
            // this cache, so later reads skip the store.
            if (openGameInnerCache == null) {
                openGameInnerCache = PMMKV.instance.getMmkv()?.decodeBool("tag_way_open_game_inner", false) ?: false
            }
            return openGameInnerCache ?: (PMMKV.instance.getMmkv()?.decodeBool("tag_way_open_game_inner", false) == true)
        }

    fun setOpenGameInner(openType: Boolean) {
        openGameInnerCache = openType
        PMMKV.instance.getMmkv()?.encode("tag_way_open_game_inner",openType)
    }

    fun getKeySchemes(): GameVirtualKeySchemesList? {
        val gameCenterMmkv = PMMKV.instance.getMmkv()
        // The key is per game: the game id followed by "scheme_changed", so gameId "123" reads
        // "123scheme_changed". A missing store counts as false.
        val changed = gameCenterMmkv?.decodeBool(GameInfoManager.getInstance().getGameId() + "scheme_changed", false) ?: false

        // Changed schemes are used only on multi-display devices with that flag set. Otherwise the
        // defaults apply, which may be null.
        return if (FoldDeviceUtils.isMultiDisplay() && changed) {
            changedKeySchemes
        } else {
            defaultKeySchemes
        }
    }

    fun setNode(nodeId: String?, nodeName: String?) {
        this.nodeId = nodeId
        this.nodeName = nodeName
    }

    fun applyCustomData(customData: CustomData?) {
        // A null argument leaves all three weiling fields unchanged.
        if (customData == null) {
            return
        }

        this.weilingSessionId = customData.weilingSessionId
        this.weilingPreopen = customData.weilingIsPreopen
        this.weilingConcurrent = customData.weilingConcurrent
    }

    fun refreshSessionId(forceRecreated: Boolean) {
        // true always makes a fresh UUID. false keeps an existing id and only fills a null or
        // empty one.
        if (forceRecreated) {
            this.sessionId = UUID.randomUUID().toString()
        } else if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = UUID.randomUUID().toString()
        }
    }

    fun updateSessionId(gid: String) {
        // Overwrites as given. An empty gid is replaced by the next refreshSessionId(false).
        this.sessionId = gid
    }

    fun reset() {
        this.sourceId = null
        this.nodeId = null
        this.nodeName = null
        this.weilingSessionId = null
        this.hostPackage = null
        this.downloadCount = 0
        this.screenSize = Point(0, 0)
    }

    // Callers use these accessor forms of the properties above.
    fun setClientIp(value: String?) { clientIp = value }

    /**
     * Check-in status is asked for once the app is ready (ready set).
     */
    val isCheckInEnabled: Boolean
        get() = ready
    fun getSourceId(): String? = sourceId
    fun getNodeId(): String = nodeId ?: ""
    fun setWeilingSessionId(value: String?) { weilingSessionId = value }
    fun setWeilingIsPreopen(value: String?) { weilingPreopen = value }
    fun setWeilingConcurrent(value: String?) { weilingConcurrent = value }
    fun getSceneType(): String = sceneType
    fun getSceneName(): String = sceneName
    fun setSceneName(value: String) { sceneName = value }
    fun getExtraInfo(): String = extraInfo
    fun setExtraInfo(value: String) { extraInfo = value }
    fun getLaunchChannelId(): String = launchChannelId
    fun getSessionId(): String? = sessionId
    fun getScreenWidth(): Int = screenWidth
    fun setScreenWidth(value: Int) { screenWidth = value }
    fun getScreenHeight(): Int = screenHeight
    fun setScreenHeight(value: Int) { screenHeight = value }
    fun isGameCenterEnvironment(): Boolean = isGameCenterEnvironment
    fun isGameCenterApp(): Boolean = isGameCenterApp
    fun isTinyGame(): Boolean = isTinyGame
    fun isOpenGameInner(): Boolean = isOpenGameInner
    var isUseSdk: Boolean
        @JvmName("isUseSdkValue") get() = useSdk
        @JvmName("isUseSdkValue") set(value) { useSdk = value }

    /**
     * Whether the in-game entry to the game center may show (on unless switched off).
     */
    var gameCenterEntryEnabled: Boolean = true
    fun isGameCenterEntryEnabled(): Boolean = gameCenterEntryEnabled

    /**
     * Whether the current session plays on free time.
     */
    var freePlay: Boolean = false
    fun isFreePlay(): Boolean = freePlay

    /**
     * SDK mode: launched inside the game-center app (launch type "sdk"); embedded: the app runs
     * the game through the SDK (useSdk).
     */
    fun isSdkMode(): Boolean = getLaunchType() == "sdk"
    fun isSdkEmbedMode(): Boolean = useSdk
    fun isGameCenterMode(): Boolean = isGameCenterEnvironment

    /**
     * The cloud-phone app's own pages (scene "zennoRioMobile"), as opposed to a host's.
     */
    fun isMobileCloudPage(): Boolean = isZennoRioMobile
    fun isVipChannel(): Boolean = isZennoRioMobile

    /**
     * The launch config the debug page passes on when it opens a game by name (none until set).
     */
    var launchConfig: String? = null
    @JvmName("launchConfigOf") fun getLaunchConfig(): String? = launchConfig

    fun getContext(): android.content.Context = App.INSTANCE
    fun getAppContext(): android.content.Context = App.INSTANCE

    /**
     * The super-resolution switch the menu shows (1 on, 0 off) and the level the game supports
     * (superResolution).
     */
    var superResolutionSwitch: Int = 0
    fun setSuperResolutionValue(value: Int) { superResolutionSwitch = value }
    @JvmName("superResolutionSwitchOf") fun getSuperResolutionSwitch(): Int = superResolutionSwitch
    fun getSuperResolutionSupport(): Point = superResolution

    /**
     * The display level (ordinal of the menu's display setting) chosen in the game menu.
     */
    var displayLevel: Int = 0
    fun setDisplayLevelValue(value: Int) { displayLevel = value }

    companion object {
        /**
         * SYNCHRONIZED, so concurrent first callers share one instance.
         */
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppGlobal() }

        // Callers reach the one instance under several names.
        @get:JvmName("instanceValue")
        val instance: AppGlobal
            get() = holder.value

        @get:JvmName("instanceLazyValue")
        val instanceLazy: AppGlobal
            get() = holder.value

        @JvmStatic
        fun getInstance(): AppGlobal = holder.value

        @JvmStatic
        fun getInstanceLazy(): AppGlobal = holder.value

        @JvmStatic
        fun get(): AppGlobal = holder.value

        @JvmStatic
        fun current(): AppGlobal = holder.value
    }
}
