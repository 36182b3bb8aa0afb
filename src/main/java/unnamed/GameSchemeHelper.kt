/*
 * Keeps the launch bean in memory and in MMKV, along with a separate DataInfo, and answers feature
 * and status questions from them. prepareSchemeGame changes the bean in place: it sets the source
 * scene, fills in a missing version code and attaches per-host feature switches. applyScheme
 * clears global config, switches the current game and writes channel, scene name and extra info
 * into AppGlobal. That last step reads the sceneType set by prepareSchemeGame or
 * saveFromAppAndFlag. Every disable check answers true when no bean or configuration property is
 * available.
 */
package unnamed

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.router.mobile.ConfigurationProperty
import com.cloud.router.mobile.DataInfo
import com.cloud.router.mobile.SchemeGameBean
import com.welbenia.common.mmkv.PMMKV

object GameSchemeHelper {

    private var cachedSchemeBean: SchemeGameBean? = null
    private var dataInfo:DataInfo? = null
    /**
     * Stays -1 until prepareSchemeGame reads it, which happens only when a bean lacks a version
     * code; until then the version check in isZennoRioEnabled fails.
     */
    private var gameCenterVersionCode = -1




    /**
     * Game IDs whose in-game shortcut is disabled when the host is the game-center app.
     */
    private var allowedGameIds = mutableListOf(
        "62379299"
    )

    private var fallbackGameIds = mutableListOf(
        "62379299"
    )


   /**
    * Writes both the memory copy and the MMKV entry, so the bean can be read back after a restart.
    */
   fun saveSchemeGameBean(schemeGameBean: SchemeGameBean?){
       cachedSchemeBean = schemeGameBean
       PMMKV.get().getMmkv()?.encode("key_scheme_game_bean_v1", schemeGameBean)
    }


    /**
     * Uses the memory copy first; otherwise it decodes the MMKV entry, and that decoded bean is
     * not stored back into memory.
     */
    fun getSchemeGameBean():SchemeGameBean? {
        if (cachedSchemeBean != null) {
            return cachedSchemeBean!!
        }

        val ss = PMMKV.get().getMmkv()
            ?.decodeParcelable("key_scheme_game_bean_v1", SchemeGameBean::class.java)
        return ss
    }



    /**
     * Unlike saveFromAppAndFlag, the launching package decides first and fromApp (or "NA") is used
     * only otherwise. A shortcut launch then overrides both with shortCutFromApp, or an empty
     * string if that is null.
     */
    fun resolveFromApp(bean:SchemeGameBean?):String{
        if(bean == null){
            return ""
        }

        var fromApp: String
        if(bean.pkgName == "com.xiaomi.market"){
            fromApp  = "appStore"
        }else if(bean.pkgName == "com.xiaomi.gamecenter"){
            fromApp = "gameCenter"
        }else{
            fromApp = bean.fromApp?:"NA"
        }
        val info = bean.dataInfo
        if(info?.isShortCut  == true){
            fromApp = info.shortCutFromApp?:""
        }

        return fromApp
    }



    /**
     * Whether the launched game is a VIP game (set by the launch, off until then).
     */
    var vipGame = false

    fun isVipGame():Boolean{
        return vipGame
    }

    fun isAccountChangeDisabled():Boolean{
        // When no bean or property is saved this returns true, which keeps the feature off by
        // default.
        return getSchemeGameBean()?.configurationProperty?.disableAccountChange ?: true
    }

    fun isDownloadModuleDisabled():Boolean{


        return getSchemeGameBean()?.configurationProperty?.disableDownloadModule ?: true
    }

    fun isDownloadDisabled():Boolean{

        // && binds tighter than ||, so this is true when the module is disabled, or on a tablet
        // outside the game-center app.
        return isDownloadModuleDisabled() || DeviceTypeUtils.isTablet() && !AppGlobal.get().isGameCenterApp
    }


    fun isNotificationBarDisabled():Boolean{
        return getSchemeGameBean()?.configurationProperty?.disableNotificationBar ?: true
    }

    fun isFloatWindowDisabled():Boolean{
        return getSchemeGameBean()?.configurationProperty?.disableFloatWindow ?: true
    }

    //游戏内快捷方式
    fun isShortCutDisabled():Boolean{
        return getSchemeGameBean()?.configurationProperty?.disableShortCut ?: true
    }
    //自更新
    fun isSelfUpdateDisabled():Boolean{
        return getSchemeGameBean()?.configurationProperty?.disableSelfUpdate ?: true
    }

    /**
     * Tablets outside the game-center app, and a game-center version above 121600000, always
     * enable it. Otherwise only autoCreateZennoRio 2 limits it to launches whose cloud_game_from
     * is "shortcut". A missing DataInfo leaves it enabled.
     */
    fun isZennoRioEnabled():Boolean{
        if(DeviceTypeUtils.isTablet() && !AppGlobal.get().isGameCenterApp){
            return true
        }

        if(gameCenterVersionCode > 121600000){
            return true
        }


        var enabled = true
        val dataInfo1 = dataInfo
        if(dataInfo1?.autoCreateZennoRio == 2){
            enabled = dataInfo1?.cloud_game_from == "shortcut"
        }
        return enabled
    }

    /**
     * 是否从快捷方式拉起游戏
     */
    fun isShortCutLaunch():Boolean{

        // Either DataInfo flag marks a shortcut launch; the result is false when no DataInfo is
        // set.
        return dataInfo?.cloud_game_from == "shortcut" || dataInfo?.isShortCut == true
    }

    fun getAutoDesktopSpecificAreaStart():Int{
        return getSchemeGameBean()?.gameCenterShortCutInfo?.autoDesktopSpecificAreaStart?:0
    }

    fun getAutoDesktopSpecificArea():Int{

        return getSchemeGameBean()?.gameCenterShortCutInfo?.autoDesktopSpecificArea?:0
    }

    /**
     * A positive autoDesktop wins, e.g. 3 gives "3". Otherwise autoCreateZennoRio 1 gives "1" and
     * anything else "0".
     */
    fun getAutoDesktopStatus():String{
        val dataInfo = getSchemeGameBean()?.gameCenterShortCutInfo
        val autoDesktop = dataInfo?.autoDesktop?:0
        var autoDesktopStatus = "0"
        if(autoDesktop > 0 ){
            autoDesktopStatus = autoDesktop.toString()
        }else{
            if(this.dataInfo?.autoCreateZennoRio == 1){
                autoDesktopStatus = "1"
            }else if(this.dataInfo?.autoCreateZennoRio == 0){
                autoDesktopStatus = "0"
            }
        }

        return autoDesktopStatus
    }

    /**
     * A positive desktopStart is returned as text, e.g. 2 gives "2"; otherwise the result is "1"
     * for a shortcut launch and "0" for any other launch.
     */
    fun getDesktopStartStatus():String{
        val info = getSchemeGameBean()?.gameCenterShortCutInfo
        val desktopStart = info?.desktopStart?:0
        var desktopStartStatus = "0"
        if(desktopStart > 0 ){
            desktopStartStatus = desktopStart.toString()
        }else{
            if(isShortCutLaunch()){
                desktopStartStatus = "1"
            }else{
                desktopStartStatus = "0"
            }
        }

        return desktopStartStatus
    }



    fun getDesktopIcon():Int{
        return getSchemeGameBean()?.gameCenterShortCutInfo?.desktopIcon?:0
    }




    fun getShortCutSuccessTip():String{
        return getSchemeGameBean()?.gameCenterShortCutInfo?.shortCutSuccessTip?:""
    }



    /**
     * Clears AppGlobal, game config and game info so that applyScheme can rebuild them for the new
     * game.
     */
    fun refreshConfigs(){
       AppGlobal.get().reset()
       GameConfigManager.get().clearGameConfig()
       GameInfoManager.get().clear()
   }

    /**
     * Sets the DataInfo read by isZennoRioEnabled, isShortCutLaunch and getAutoDesktopStatus; it
     * is kept apart from the saved bean's own dataInfo.
     */
    fun setDataInfo(info1:DataInfo?){
        dataInfo = info1
    }




    fun saveFromAppAndFlag(bean: SchemeGameBean?) {
        if (bean == null) {
            return
        }




        // A non-empty fromApp wins. Otherwise the package name maps to appStore or gameCenter, and
        // any other package keeps fromApp, with null turned into "NA".
        val fromApp = if (!TextUtils.isEmpty(bean.fromApp)) {
            bean.fromApp?:"NA"
        } else {
            if ("com.xiaomi.market" == bean.pkgName) {
                "appStore"
            } else if ("com.xiaomi.gamecenter" == bean.pkgName) {
                "gameCenter"
            } else {
                bean.fromApp?:"NA"
            }
        }
        AppGlobal.get().sceneType = fromApp

        val isGameCenter =
            AppGlobal.get().isGameCenterApp ||
                    AppGlobal.get().isTinyGame
        // Records whether the host is the game-center app or the tiny-game app, keyed by the SDK
        // version tag.
        PMMKV.get().getMmkv()?.encode(CloudEnvironment.getInstance().sdkVersionTag, isGameCenter)
    }




/**
 * Does nothing for a null bean. It also stores the package name under the fromApp key, which later
 * shortcut launches look up.
 */
fun prepareSchemeGame(bean: SchemeGameBean?){

    if (bean == null) {
        return
    }

    val fromApp = if (!TextUtils.isEmpty(bean.fromApp)) {
        bean.fromApp?:"NA"
    } else {
        if ("com.xiaomi.market" == bean.pkgName) {
            "appStore"
        } else if ("com.xiaomi.gamecenter" == bean.pkgName) {
            "gameCenter"
        } else {
            bean.fromApp?:"NA"
        }
    }

    // 记录来源对应的包名
    PMMKV.get().getMmkv()?.encode(fromApp, bean.pkgName ?: "")


    AppGlobal.get().sceneType = fromApp
    // A version code is filled in only when it is missing (-1 or no DataInfo), and each later step
    // overrides the one before it. In the game-center environment the game-center version
    // therefore wins. This is the only place gameCenterVersionCode is refreshed.
    if((bean.dataInfo?.versionCode ?: -1) == -1){
        bean.dataInfo?.versionCode = AppUtils.getAppVersionCode(bean.pkgName)
        if(bean.dataInfo?.isShortCut == true){
            val launchFrom = bean.dataInfo?.shortCutFromApp
            // Looks up the package that an earlier prepareSchemeGame stored under the shortcut's
            // source scene, and uses that package's version code.
            val pkg = PMMKV.get().getMmkv()?.decodeString(launchFrom?:"")
            bean.dataInfo?.versionCode = AppUtils.getAppVersionCode(pkg)
        }
        gameCenterVersionCode = AppUtils.getAppVersionCode("com.xiaomi.gamecenter")

        if( AppGlobal.get().isGameCenterEnvironment){
            bean.dataInfo?.versionCode = gameCenterVersionCode
        }


    }

    // Host checks run in order. The game-center app disables everything except account change, and
    // disables the shortcut only for listed game IDs. The tiny-game app disables everything, and
    // any other host disables nothing.
    if (AppGlobal.get().isGameCenterApp){
        val configurationProperty = ConfigurationProperty(
            disableSelfUpdate = true,
            //自更新
            disableShortCut = allowedGameIds.contains(bean.gameId),
            //游戏内快捷方式
            disableFloatWindow = true,
            //浮窗
            disableNotificationBar = true,
            //常驻通知栏
            disableDownloadModule = true,
            //下载模块
            disableAccountChange = false

        )
        bean.configurationProperty = configurationProperty
    }else if(AppGlobal.get().isTinyGame){
        val configurationProperty = ConfigurationProperty(
            disableSelfUpdate = true,
            //自更新
            disableShortCut = true,
            //游戏内快捷方式
            disableFloatWindow = true,
            //浮窗
            disableNotificationBar = true,
            //常驻通知栏
            disableDownloadModule = true,
            //下载模块
            disableAccountChange = true
            //切换账号
        )

        bean.configurationProperty = configurationProperty
    }else {
        val configurationProperty = ConfigurationProperty(
            disableSelfUpdate = false,
            //自更新
            disableShortCut = false,
            //游戏内快捷方式
            disableFloatWindow = false,
            //浮窗
            disableNotificationBar = false,
            //常驻通知栏
            disableDownloadModule = false,
            //下载模块
            disableAccountChange = false
            //切换账号
        )

        bean.configurationProperty = configurationProperty
    }

}


    /**
     * Clears global state first so that the game switch, the channel config and the primary URL
     * (taken from fromPageName) all start clean.
     */
    fun applyScheme(bean: SchemeGameBean?){

        if (bean == null) {
            return
        }

        refreshConfigs()
        val gameId = bean.gameId
        val appId = bean.appId
        GameInfoManager.get().switchGame(appId, gameId)
        applyChannelConfig(bean)
        GameConfigManager.get().setPrimaryUrl(bean.dataInfo?.fromPageName)
    }


    /**
     * The channel starts as the shortcut channel for shortcut launches, or the trimmed bean
     * channel otherwise. Later blocks override earlier ones, so a mobile device in the game-center
     * app ends up with the game-center values.
     */
    fun applyChannelConfig(bean: SchemeGameBean){
        var channelId = ""
        if(bean.dataInfo?.isShortCut == true){
            channelId = bean.dataInfo?.shortCutChannelId?:""
        }else{
            channelId = bean.channel?.trim()?:""
        }

        // Defaults to 1 when startType is absent; in the game-center app, 1 and any other value
        // pick different scene names.
        val launchScene = bean.dataInfo?.startType ?: 1


        var extraInfo = ""
        var sceneName = ""
        val originChannelId = channelId
        ZennoRioLogger.getInstance().info("originChannelId : " + originChannelId)
        // On mobile, sceneType picks a scene-name and extra-info pair, and an empty channel takes
        // the scene name. The tinyGame and zennoRioMobile scenes match ignoring case. An unknown
        // sceneType blanks both fields and keeps the channel.
        if (CloudEnvironment.getInstance().isMobileDevice) {
            val sceneType = AppGlobal.get().sceneType
            if ("appStore" == sceneType) {
                sceneName = "meng_1444_23_android"
                extraInfo = "meng_1444_24_android"
                if (TextUtils.isEmpty(channelId)) {
                    channelId = sceneName
                }
            } else if ("gameCenter" == sceneType) {
                sceneName = "meng_1444_20_android"
                extraInfo = "meng_1444_21_android"
                if (TextUtils.isEmpty(channelId)) {
                    channelId = sceneName
                }
            } else if ("tinyGame".equals(sceneType, ignoreCase = true)) {
                sceneName = "meng_1444_32_android"
                extraInfo = "meng_1444_33_android"
                if (TextUtils.isEmpty(channelId)) {
                    channelId = sceneName
                }
            } else if ("zennoRioMobile".equals(sceneType, ignoreCase = true)) {
                sceneName = "meng_1444_36_android"
                extraInfo = "meng_1444_37_android"
                if (TextUtils.isEmpty(channelId)) {
                    channelId = sceneName
                }
            } else {
                sceneName = ""
                extraInfo = ""
            }
        }
        // On TV, the trimmed bean channel replaces even a shortcut channel and falls back to the
        // scene name.
        if (CloudEnvironment.getInstance().isTvDevice()) {
            channelId = bean.channel?.trim()?:""
            sceneName = "meng_1444_34_android"
            if (TextUtils.isEmpty(channelId)) {
                channelId = sceneName
            }
            extraInfo = "meng_1444_35_android"
        }

        if (AppGlobal.get().isGameCenterApp) {
            // The channel becomes the trimmed sourceCid, then the scene name if that is empty. For
            // example, scene gameCenterPlugin_AppStore with launchScene 2 takes the second plugin
            // pair.
            channelId = bean.dataInfo?.sourceCid?.trim()?:""
            val sceneType = AppGlobal.get().sceneType
            if("gameCenterPlugin_AppStore" == sceneType || "gameCenterPluginPad_AppStore" == sceneType){
                if(launchScene == 1){
                    sceneName = "meng_1444_51_android"
                    extraInfo = "meng_1444_24_android"
                }else{
                    sceneName = "meng_1444_52_android"
                    extraInfo = "meng_1444_28_android"
                }
            }else{
                extraInfo = "meng_1444_46_android"
                if(launchScene == 1){
                    sceneName = "meng_1444_45_android"
                }else{
                    sceneName = "meng_1444_53_android"
                }
            }
            if(TextUtils.isEmpty(channelId)){
                channelId = sceneName
            }

        }


        // A tiny-game host always gets the tiny-game pair, and its channel is forced to the scene
        // name only when sourceCid is empty after trimming.
        if (AppGlobal.get().isTinyGame) {
            val sourceCid = bean?.dataInfo?.sourceCid?.trim()?:""
            sceneName = "meng_1444_32_android"
            extraInfo = "meng_1444_33_android"
            if(TextUtils.isEmpty(sourceCid)){
                channelId = "meng_1444_32_android"
            }
        }


        AppGlobal.get().sceneName = sceneName
            AppGlobal.get().extraInfo = extraInfo
        AppGlobal.get().launchChannelId = channelId

    }

    fun getDataInfo(): DataInfo? {
        return dataInfo
    }
}
