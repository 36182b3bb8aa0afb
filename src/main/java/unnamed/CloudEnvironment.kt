/*
 * Holds process-wide environment state and turns it into page URLs, an app id and timeouts.
 * initEnvironment sets env and apkChannel, either from a plugin setting in MMKV or from the
 * injected channel name. Every default* getter then branches on those two fields, so
 * initEnvironment should run before any URL is read. Each plain getter, such as realNameUrl,
 * returns a domain cached in MMKV when shouldUseCachedDomains allows and its default otherwise.
 * The build*Url methods join a prefix with an extra query value that encryptContent makes from a
 * JSON object.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.welbenia.common.RpcType
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.service.AppModuleManager

import java.nio.charset.StandardCharsets

import org.json.JSONObject

/**
 * 云游戏环境管理类
 * 统一管理所有环境相关配置和URL
 */
object CloudEnvironment {

    // Callers reach the object under these names too.
    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: CloudEnvironment
        get() = this

    @JvmStatic
    fun getInstance(): CloudEnvironment = this

    // The platform checks below are read both as calls and as properties.
    @get:JvmName("isTvDeviceValue")
    val isTvDevice: Boolean
        get() = isTvDevice()

    @get:JvmName("isMobileDeviceValue")
    val isMobileDevice: Boolean
        get() = isMobileDevice()

    @get:JvmName("isTestChannelValue")
    val isTestChannel: Boolean
        get() = isTestChannel()
    
    // 用户策略相关
    val defaultUserPolicyUrl: String
        get() = if (isTvDevice()) {
            "https://static.zennorio.example/game/newAct/policy/legalRegulations/index.html"
        } else {
            "https://static.zennorio.example/game/newAct/legalRegulations/index.html#/agreement"
        }
    
    // 环境类型
    var env: RpcType = RpcType.PREVIEW
    
    // 渠道信息
    var apkChannel: String = ""
    
    // 加密密钥 (the original key is not in the tree: a placeholder of the 16 bytes AES-128 takes)
    const val cipherKey = "CIPHER_KEY_PLACE"
    
    // 域名缓存key
    private const val cache_real_name_domain = "cache_real_name_domain"
    private const val cache_appropriate_age_domain = "cache_appropriate_age_domain"
    private const val cache_custom_domain = "cache_custom_domain"
    private const val cache_user_policy_domain = "cache_user_policy_domain"
    private const val cache_private_policy_domain = "cache_private_policy_domain"
    private const val cache_vip_buy_prefix_domain = "cache_vip_buy_prefix_domain"
    private const val cache_big_banner_domain = "cache_big_banner_domain"
    private const val cache_user_avatar_domain = "cache_user_avatar_domain"
    private const val cache_vip_reward_prefix_domain = "cache_vip_reward_prefix_domain"
    private const val cache_time_receive_prefix_domain = "cache_time_receive_prefix_domain"
    /**
     * Maps each default URL to the MMKV key its cached replacement is stored under. The keys are
     * computed once, when the object is initialised, while env is still PREVIEW and apkChannel
     * still empty, so later initEnvironment calls do not change them. The two literal keys equal
     * the mobile defaultUserPolicyUrl and defaultPrivacyPolicyUrl, which are the variants returned
     * because isTvDevice is always false.
     */
    val domainCacheKeys = mutableMapOf<String, String>(
        defaultRealNameUrl to cache_real_name_domain,
        defaultAgeAppropriateUrl to cache_appropriate_age_domain,
        defaultCustomUrl to cache_custom_domain,
        "https://static.zennorio.example/game/newAct/legalRegulations/index.html#/agreement" to cache_user_policy_domain,
        "https://static.zennorio.example/game/newAct/cloud-phone-policy/index.html" to cache_private_policy_domain,
        defaultVipBuyPrefix to cache_vip_buy_prefix_domain,
        defaultBigBannerDomain to cache_big_banner_domain,
        defaultAvatarDomain to cache_user_avatar_domain,
        defaultVipRewardPrefix to cache_vip_reward_prefix_domain,
        defaultTimeReceivePrefix to cache_time_receive_prefix_domain,
    )
    
    // 存在该标记时不使用缓存的域名
    private const val sdkVersionTagKey = "tag_sdk_version"
    /**
     * Read once at object initialisation, and a missing MMKV counts as no tag. Later changes to
     * the key are not seen by this object.
     */
    private val hasSdkVersionTag = PMMKV.instance.mmkv?.containsKey(sdkVersionTagKey) ?: false
    
    /**
     * 获取SDK版本标识
     */
    val sdkVersionTag: String
        get() {
        // Returns the MMKV key name itself, not any value stored under it.
        return sdkVersionTagKey
    }

    /**
     * 获取加密密钥
     */
    fun getCipherKey(): String {
        return cipherKey
    }
    
    /**
     * 构建VIP购买URL
     */
    @JvmStatic
    fun buildVipBuyUrl(
        vipBuyUrlPrefix: String,
        memberSource: String, 
        gameId: String, 
        appId: String, 
        fuid: Long, 
        mid: String, 
        serviceToken: String,
        cloudChannel: String = "",
        cloudTab: Boolean = false,
        miniTitle: Boolean = false
    ): String {
        Logger.info("vipBuyUrlPrefix $vipBuyUrlPrefix")
        var urlPrefix = if (TextUtils.isEmpty(vipBuyUrlPrefix)) {
            "gamecenter://openurl/$vipBuyPrefix"
        } else {
            vipBuyUrlPrefix
        }
        urlPrefix = urlPrefix.trim()
        // Separator rule used by all three builders: with no '?' one is added, with a '?' but no
        // trailing '&' an '&' is added, and otherwise nothing is added. Every default vipBuyPrefix
        // ends in '&', so the wrapped fallback gets no separator and extra follows it directly.
        val stringBuilder = StringBuilder(urlPrefix)
        
        // 处理URL拼接
        if (!urlPrefix.contains("?")) {
            stringBuilder.append("?")
        } else if (!urlPrefix.endsWith("&")) {
            stringBuilder.append("&")
        }

        // 构建JSON数据
        val jsonObject = JSONObject()
        // isPad comes from DeviceTypeUtils here, while buildTimeReceiveUrl takes it as a
        // parameter.
        jsonObject.put("isPad", DeviceTypeUtils.isTablet())
        jsonObject.put("yunwanmembersource", memberSource)
        jsonObject.put("gameId", gameId)
        // The token is URL-encoded before it goes into the JSON, and the whole JSON is encoded
        // again inside encryptContent.
        jsonObject.put("serviceToken", Uri.encode(serviceToken))
        jsonObject.put("fuid", fuid)
        jsonObject.put("cloudTab", cloudTab)
        jsonObject.put("appId", appId)
        jsonObject.put("mid", mid)
        jsonObject.put("cloudChannel", cloudChannel)
        
        val extraStr = jsonObject.toString()
        // encryptContent returns Base64 that is already URL-encoded, so it is appended below
        // without further escaping.
        val extraContent = encryptContent(extraStr)
        
        // 根据环境添加debug参数
        if (env != RpcType.ONLINE) {
            // Every environment other than ONLINE also gets debug=1. cloudChannel is appended as
            // given, without URL encoding, and miniTitle becomes the text true or false under the
            // key miniTitile; for example,
            // ...index.html?hideTitleBar=1&refresh=true&extra=<enc>&debug=1&cloudChannel=abc&miniTitile=false.
            stringBuilder.append("extra=$extraContent")
                .append("&debug=1")
                .append("&cloudChannel=$cloudChannel")
                .append("&miniTitile=$miniTitle")
        } else {
            stringBuilder.append("extra=$extraContent")
                .append("&cloudChannel=$cloudChannel")
                .append("&miniTitile=$miniTitle")
        }
        
        return stringBuilder.toString()
    }
    
    /**
     * 构建VIP奖励URL
     */
    @JvmStatic
    fun buildVipRewardUrl(
        prefix: String, 
        fuid: Long, 
        serviceToken: String, 
        oaid: String
    ): String {
        Logger.info("VipRewardUrlPrefix $prefix")
        
        // 处理URL前缀
        val urlPrefix = if (TextUtils.isEmpty(prefix)) {
            // Falls back to the cached-or-default vipRewardPrefix, used as is with no gamecenter
            // wrapping.
            CloudEnvironment.vipRewardPrefix
        } else {
            prefix
        }
        var trimmedPrefix = urlPrefix.trim()
        // None of the default reward prefixes contain '?', so '?' is appended and the result ends
        // in ?extra=<enc>.
        val stringBuilder = StringBuilder(trimmedPrefix)
        
        // 处理URL拼接
        if (!trimmedPrefix.contains("?")) {
            stringBuilder.append("?")
        } else if (!trimmedPrefix.endsWith("&")) {
            stringBuilder.append("&")
        }

        // 构建JSON数据
        val jsonObject = JSONObject()
        // Only these three fields travel, inside the encrypted payload, and the URL gets no other
        // query parameters.
        jsonObject.put("serviceToken", Uri.encode(serviceToken))
        jsonObject.put("fuid", fuid)
        jsonObject.put("web_oaid", oaid)
        
        val extraStr = jsonObject.toString()
        val extraContent = encryptContent(extraStr)
        

        stringBuilder.append("extra=$extraContent")
        
        return stringBuilder.toString()
    }
    
    /**
     * 构建游戏时间领取URL
     */
    @JvmStatic
    fun buildTimeReceiveUrl(
        timeReceivePrefix: String,
        fuid: Long,
        serviceToken: String,
        cloudChannel: String,
        isXiaomi: Boolean,
        oaid: String,
        isPad: Boolean,
        gameId: String,
        isMimoShow: Boolean
    ): String {
        Logger.info("GameTimeReceiveUrlPrefix $timeReceivePrefix")
        
        // 处理URL前缀
        val urlPrefix = if (TextUtils.isEmpty(timeReceivePrefix)) {
            // None of the timeReceivePrefix defaults contain '?', so the separator step below
            // appends '?'.
            CloudEnvironment.timeReceivePrefix
        } else {
            timeReceivePrefix
        }
        var trimmedPrefix = urlPrefix.trim()
        val stringBuilder = StringBuilder(trimmedPrefix)
        
        // 处理URL拼接
        if (!trimmedPrefix.contains("?")) {
            stringBuilder.append("?")
        } else if (!trimmedPrefix.endsWith("&")) {
            stringBuilder.append("&")
        }

        // 构建JSON数据
        val jsonObject = JSONObject()
        // All seven fields go only into the encrypted extra value, and the URL carries no plain
        // copies of them.
        jsonObject.put("serviceToken", Uri.encode(serviceToken))
        jsonObject.put("fuid", fuid)
        jsonObject.put("isXiaomi", isXiaomi)
        jsonObject.put("web_oaid", oaid)
        jsonObject.put("isPad", isPad)
        jsonObject.put("gameId", gameId)
        jsonObject.put("isMimoShow", isMimoShow)
        
        val extraStr = jsonObject.toString()
        val extraContent = encryptContent(extraStr)

        stringBuilder.append("extra=$extraContent")
        
        return stringBuilder.toString()
    }
    
    /**
     * 构建头像URL
     */
    @JvmStatic
    fun buildAvatarUrl(fUid: Long?, headImgTs: String?): String {
        // The URL is the domain, then the uid, an underscore, the timestamp and fixed image
        // parameters. For fUid 42 and headImgTs "abc" it ends
        // 42_abc@base@tag=imgScale&r=1&q=80&F=webp&w=200. A null uid becomes 0 and a null
        // timestamp an empty string, giving 0_@base.... The domain is joined with no separator, so
        // it has to end with '/', as the default does.
        val sb = StringBuilder(avatarDomain)
        sb.append(fUid ?: 0L)
        sb.append('_').append(headImgTs ?: "")
        sb.append("@base@tag=imgScale&r=1&q=80&F=webp&w=200")
        Logger.info("AvatarUrl:$sb")
        return sb.toString()
    }
    
    /**
     * 初始化环境配置
     * @param application 用于获取渠道注入能力
     * @param isPlugin 是否为插件版本
     */
    fun initEnvironment(application: Application, isPlugin: Boolean = false) {
        Logger.info("initEnvironment")
        // The plugin build reads its deployment from the MMKV key cloud_plugin_env, defaulting to
        // ONLINE. Any value other than exactly STAGING or PREVIEW, lowercase included, maps to
        // ONLINE. apkChannel keeps the raw string, so isTestChannel still agrees with env.
        if(isPlugin) {
            Logger.info("插件版环境初始化")

            // 从 MMKV 读取插件环境部署（默认为 ONLINE）
            val cachedEnvDeployment = PMMKV.instance.mmkv?.decodeString("cloud_plugin_env", "ONLINE") ?: "ONLINE"

            // 更新环境类型
            env = when (cachedEnvDeployment) {
                "STAGING" -> RpcType.STAGING
                "PREVIEW" -> RpcType.PREVIEW
                else -> RpcType.ONLINE
            }
            // Both branches store the chosen env name and the platform mobile, so later readers of
            // these MMKV keys see the environment chosen here.
            PMMKV.instance.mmkv?.encode("cloud_env", env.name)
            PMMKV.instance.mmkv?.encode("cloud_platform", "mobile")
            // apkChannel 存储原始部署名称
            apkChannel = cachedEnvDeployment
            Logger.info("env:$env, APK_CHANNEL:$cachedEnvDeployment")
        } else {
            Logger.info("Release")

            val channelInjection = AppModuleManager.instance.channelInjection
            val channel = channelInjection?.getAppName(application.applicationContext)

            Logger.info("get channel :$channel")
            // A missing channelInjection or a null app name both end here as DEFAULT, which the
            // mapping below turns into ONLINE.
            apkChannel = channel ?: "DEFAULT"
            Logger.info("initEnvironment, APK_CHANNEL = $apkChannel")

            // Same case-sensitive mapping as the plugin branch, applied to the channel name.
            env = when (apkChannel) {
                "STAGING" -> RpcType.STAGING
                "PREVIEW" -> RpcType.PREVIEW
                else -> RpcType.ONLINE
            }

            PMMKV.instance.mmkv?.encode("cloud_env", env.name)
            PMMKV.instance.mmkv?.encode("cloud_platform", "mobile")
        }
    }
    
    /**
     * 获取app_id
     */
    val appId: String
        get() {
        // This when has no else branch, so it compiles only while these three cases cover every
        // RpcType value. The same holds for the when(env) getters further down.
        return when(env) {
            RpcType.STAGING -> "STAGING_APP_ID_PLACEHOLDER"
            RpcType.PREVIEW -> "PREVIEW_APP_ID_PLACEHOLDER"
            RpcType.ONLINE -> "ONLINE_APP_ID_PLACEHOLDER"
        }
    }
    
    /**
     * 按环境返回的超时时间
     */
    val primaryTimeout: Int
        get() {
        // ONLINE and PREVIEW share the larger value and only STAGING gets the smaller one.
        // secondaryTimeout and tertiaryTimeout follow the same split.
        return if(env == RpcType.ONLINE || env == RpcType.PREVIEW){
            590000
        } else {
            110000
        }
    }
    
    /**
     * 按环境返回的超时时间
     */
    val secondaryTimeout: Int
        get() {
        return if(env == RpcType.ONLINE || env == RpcType.PREVIEW){
            540000
        } else {
            60000
        }
    }
    
    /**
     * 按环境返回的超时时间
     */
    val tertiaryTimeout: Int
        get() {
        return if(env == RpcType.ONLINE || env == RpcType.PREVIEW){
            1680000
        } else {
            240000
        }
    }
    
    /**
     * 是否为测试环境
     */
    fun isTestEnvironment(): Boolean {
        // Judged by env, whereas isTestChannel judges the apkChannel string. The two can differ
        // before initEnvironment runs (env PREVIEW with an empty apkChannel gives true here and
        // false there) or when env is assigned directly.
        return env == RpcType.STAGING || env == RpcType.PREVIEW
    }
    
    /**
     * 是否为测试渠道
     */
    fun isTestChannel(): Boolean {
        return apkChannel == "STAGING" || apkChannel == "PREVIEW"
    }
            
    /**
     * 实名认证页面地址
     */
    val defaultRealNameUrl: String
        get() {
            // isTvDevice is always false, so the mobile branch is the one taken. The TV URLs carry
            // three %s slots for uuid, token and gameId, and the mobile ones have none. Every env
            // except ONLINE uses the plain-http dev page.
            return if(isTvDevice()){
                if (env == RpcType.ONLINE) {
                    "https://static.zennorio.example/game/newAct/bj-realname-land/index.html?hideTitleBar=1&refresh=true&uuid=%s&token=%s&from_platform=tv&gameId=%s"
                } else {
                    "http://dev.zennorio.example/fe_dev/bj-realname-land/index.html?hideTitleBar=1&refresh=true&uuid=%s&token=%s&from_platform=tv&gameId=%s"
                }
            } else {
                if (env == RpcType.ONLINE) {
                    "https://static.zennorio.example/game/newAct/bj-realname-land/index.html?hideTitleBar=1&refresh=true&from_platform=mobile"
                } else {
                    "http://dev.zennorio.example/fe_dev/bj-realname-land/index.html?hideTitleBar=1&refresh=true&from_platform=mobile"
                }
            }
        }
    val realNameUrl: String
        get() {
            // Pattern shared by every cached getter below: when shouldUseCachedDomains allows, the
            // MMKV value under the matching cache key wins. A missing key or a missing MMKV falls
            // back to the default, which is recomputed from env on each call.
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_real_name_domain, defaultRealNameUrl) ?: defaultRealNameUrl
            } else {
                defaultRealNameUrl
            }
        }

    /**
     * 游戏时间领取基础URL
     */
    val defaultTimeReceivePrefix: String
        get() {
            // STAGING points at a directory and the other two at an index.html page.
            return when (env) {
                RpcType.STAGING -> "https://fe-staging.zennorio.example/fe_dev/mobileTimeRewards/"
                RpcType.PREVIEW -> "https://static.zennorio.example/game/newAct/test/fe_test/mobileTimeRewards/index.html"
                RpcType.ONLINE -> "https://static.zennorio.example/game/newAct/cloudWeb/mobileTimeRewards/index.html"
            }
        }
    val timeReceivePrefix: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_time_receive_prefix_domain, defaultTimeReceivePrefix) ?: defaultTimeReceivePrefix
            } else {
                defaultTimeReceivePrefix
            }
        }



    /**
     * 适龄提示域名
     */
    val defaultAgeAppropriateUrl: String
        get() {
            // Only ONLINE gets the static page; STAGING and PREVIEW share the plain-http dev page.
            return if (env == RpcType.ONLINE) {
                "https://static.zennorio.example/game/newAct/AgeAppropriateTips/index.html"
            } else {
                "http://dev.zennorio.example/fe_dev2/AgeAppropriateTips/index.html"
            }
        }
    val ageAppropriateUrl: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_appropriate_age_domain, defaultAgeAppropriateUrl) ?: defaultAgeAppropriateUrl
            } else {
                defaultAgeAppropriateUrl
            }
        }
    
    /**
     * 自定义页面域名
     */
    val defaultCustomUrl: String
        get() {
            // Chosen by isTestChannel rather than env, so it follows the apkChannel string set in
            // initEnvironment.
            return if (!isTestChannel()) {
                "https://tiny.zennorio.example/v3/custom.html"
            } else {
                "https://fe-staging.zennorio.example/tinygame/custom.html"
            }
        }
    val customUrl: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_custom_domain, defaultCustomUrl) ?: defaultCustomUrl
            } else {
                defaultCustomUrl
            }
        }

    /**
     * 用户策略
     */
    val userPolicyUrl: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_user_policy_domain, defaultUserPolicyUrl) ?: defaultUserPolicyUrl
            } else {
                defaultUserPolicyUrl
            }
        }
    
    /**
     * 隐私策略
     */
    val defaultPrivacyPolicyUrl: String
        get() {
            return if (isTvDevice()) {
                "https://static.zennorio.example/game/newAct/policy/game-sdk/index.html"
            } else {
                "https://static.zennorio.example/game/newAct/cloud-phone-policy/index.html"
            }
        }
    val privacyPolicyUrl: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_private_policy_domain, defaultPrivacyPolicyUrl) ?: defaultPrivacyPolicyUrl
            } else {
                defaultPrivacyPolicyUrl
            }
        }
    
    /**
     * VIP购买基础URL
     */
    val defaultVipBuyPrefix: String
        get() {
            // Each default already holds a query and ends in '&', which is what buildVipBuyUrl's
            // separator step checks for.
            return when (env) {
                RpcType.STAGING -> "https://fe-staging.zennorio.example/fe_dev/cloudMember2/?hideTitleBar=1&refresh=true&"
                RpcType.PREVIEW -> "https://static.zennorio.example/game/zennoRio2/cloudMember/html/preview/index.html?hideTitleBar=1&refresh=true&"
                RpcType.ONLINE -> "https://static.zennorio.example/game/zennoRio2/cloudMember/html/production/index.html?hideTitleBar=1&refresh=true&"
            }
        }
    val vipBuyPrefix: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_vip_buy_prefix_domain, defaultVipBuyPrefix) ?: defaultVipBuyPrefix
            } else {
                defaultVipBuyPrefix
            }
        }
    
    /**
     * VIP奖励基础URL
     */
    val defaultVipRewardPrefix: String
        get() {
            return when(env) {
                RpcType.STAGING -> "https://fe-staging.zennorio.example/fe_dev/vipRewards/"
                RpcType.PREVIEW -> "https://static.zennorio.example/game/newAct/test/fe_test/vipRewards/index.html"
                RpcType.ONLINE -> "https://static.zennorio.example/game/newAct/cloudWeb/vipRewards/index.html"
            }
        }
    val vipRewardPrefix: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_vip_reward_prefix_domain, defaultVipRewardPrefix) ?: defaultVipRewardPrefix
            } else {
                defaultVipRewardPrefix
            }
        }
            
    /**
     * isMobileDevice is always true, so this reduces to whether tag_sdk_version was absent when
     * the object was initialised. When the tag is present, every cached getter returns its default
     * and ignores MMKV.
     */
    fun shouldUseCachedDomains(): Boolean {
        return isMobileDevice() && !hasSdkVersionTag
    }

    val defaultBigBannerDomain: String
        get() = "https://thumb.zennorio.example/thumbnail/webp/"

    val bigBannerDomain: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_big_banner_domain, defaultBigBannerDomain) ?: defaultBigBannerDomain
            } else {
                defaultBigBannerDomain
            }
        }

    /**
     * Ends with '/', which buildAvatarUrl needs because it appends the uid directly.
     */
    val defaultAvatarDomain: String
        get() = "https://pic.zennorio.example/"

    val avatarDomain: String
        get() {
            return if (shouldUseCachedDomains()) {
                val mmkv = PMMKV.instance.mmkv
                mmkv?.decodeString(cache_user_avatar_domain, defaultAvatarDomain) ?: defaultAvatarDomain
            } else {
                defaultAvatarDomain
            }
        }
    
    /**
     * 是否为TV平台
     */
    fun isTvDevice(): Boolean {
        // Compares two fixed strings, so it always returns false. Likewise, isCarDevice is always
        // false and isMobileDevice always true.
        return TextUtils.equals("mobile", "tv")
    }
    
    /**
     * 是否为车机平台
     */
    fun isCarDevice(): Boolean {
        return TextUtils.equals("mobile", "car")
    }
    
    /**
     * 是否为移动平台
     */
    fun isMobileDevice(): Boolean {
        return TextUtils.equals("mobile", "mobile")
    }
    
    /**
     * 获取应用的包名
     */
    fun getPackageNameFor(appName: String): String {
        // 根据应用名称返回对应的包名
        return when {
            // Case-insensitive match on the only recognised name. Anything else, empty input
            // included, yields an empty string.
            appName.equals("steam", true) -> "com.valvesoftware.android.steam.community"
            else -> ""
        }
    }
    
    /**
     * 检查设备上是否安装了指定应用
     * @param appName 应用名称
     * @return 是否已安装
     */
    fun isAppInstalled(appName: String): Boolean {
        val pkgName = getPackageNameFor(appName)
        // An unrecognised name returns false without asking AppUtils.
        if (pkgName.isEmpty()) return false
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(pkgName)
    }
    
    /**
     * 加密内容
     */
    fun encryptContent(content: String): String {
        // Order: UTF-8 bytes, AesCipher2 with the UTF-8 bytes of cipherKey, Base64 without line
        // breaks, then URL encoding so "+", "/" and "=" survive as a query value.
        val contentJsonByte = content.toByteArray(StandardCharsets.UTF_8)
        val encryptedContent = AesCipher2.encrypt(contentJsonByte, cipherKey.toByteArray(StandardCharsets.UTF_8))
        // The raw cipher bytes are logged as UTF-8 text at debug level, and the Base64 form is
        // logged next.
        Logger.debug("encrypt: ${String(encryptedContent, StandardCharsets.UTF_8)}")
        val encodeToString: String = Base64.encodeToString(encryptedContent, Base64.NO_WRAP)
        Logger.debug("extraContent: $encodeToString")
        return Uri.encode(encodeToString)
    }
}
