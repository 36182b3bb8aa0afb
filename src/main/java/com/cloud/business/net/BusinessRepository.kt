/*
 * Wraps the business back-end calls as suspend functions on one shared repository, each returning
 * a parsed response object. Most methods hand a service call to executeHttp from BaseRepository,
 * which yields an ApiResponse; the game-center feed and subscribe calls use executeGameCenterHttp
 * and return a nullable bean instead. A few methods build their JSON bodies here: the signed
 * ad-reward request, the cloud-server login and the ad temporary key. SSO login parses and
 * decrypts its own reply. When the single instance is built, a cached old-to-new domain map is
 * pushed into BaseRetrofitClient and ParamsInterceptor, so domain rewriting starts when the
 * repository is first touched.
 */
package com.cloud.business.net

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.common.net.base.BaseRepository
import com.cloud.common.net.base.BaseRetrofitClient
import com.cloud.common.net.entity.ApiErrorResponse
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.HttpThrowable
import com.cloud.core.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.AppRegisBean
import com.zennorio.xianjian.mi.bean.CheckAuthBean
import com.zennorio.xianjian.mi.bean.CheckInStatus
import com.zennorio.xianjian.mi.bean.CheckQRCodeBean
import com.zennorio.xianjian.mi.bean.DomainSwitchBean
import com.zennorio.xianjian.mi.bean.DomainSwitchListBean
import com.zennorio.xianjian.mi.bean.DownLoadResource
import com.zennorio.xianjian.mi.bean.DurationRecordBean
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult
import com.zennorio.xianjian.mi.bean.GameCollectionResponse
import com.zennorio.xianjian.mi.bean.GameComplianceInfo
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.GameDeepLinkInfo
import com.zennorio.xianjian.mi.bean.GameListPageItemBean
import com.zennorio.xianjian.mi.bean.GameMapInfo
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.GameSubPageResponse
import com.zennorio.xianjian.mi.bean.GameVirtualKeySchemesList
import com.zennorio.xianjian.mi.bean.IpAddressBean
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.MenuUserVipBean
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.zennorio.xianjian.mi.bean.NotifyGameCenterAuthBean
import com.zennorio.xianjian.mi.bean.OperationGuideBean
import com.zennorio.xianjian.mi.bean.RealNameRegisterBean
import com.zennorio.xianjian.mi.bean.RealNameVerifyResultInfo
import com.zennorio.xianjian.mi.bean.RefreshServiceTokenBean
import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.SSOLoginBean
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.ShortUrlBean
import com.zennorio.xianjian.mi.bean.SubscribeMakeResponse
import com.zennorio.xianjian.mi.bean.SubscribeStatusResponse
import com.zennorio.xianjian.mi.bean.TabItemBean
import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.bean.TvFeedModuleBean
import com.zennorio.xianjian.mi.bean.TvKeyDescBean
import com.zennorio.xianjian.mi.bean.TvKeyMapInfo
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.UserStatusBean
import com.zennorio.xianjian.mi.bean.V2SystemConfig
import com.welbenia.common.RpcType
import com.welbenia.common.mmkv.PMMKV
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import unnamed.CloudEnvironment
import unnamed.CryptoHelper
import unnamed.DeviceInfoReporter
import unnamed.HttpErrorMapper
import unnamed.ParamsInterceptor
import unnamed.toJsonBody
import unnamed.SignHelper

/**
 * 业务接口仓库
 */
class BusinessRepository : BaseRepository() {
    /**
     * Each service is built on first use, with the named factory as the lazy initializer, so
     * constructing the repository creates no Retrofit service yet.
     */
    private val mService by lazy(ServiceFactory)
    private val mFeedService by lazy(FeedServiceFactory)
    private val mSubPageService by lazy(SubPageServiceFactory)
    private val mGcService by lazy(GcServiceFactory)
    private val mPcService by lazy(PcServiceFactory)
    private val ssoLoginService by lazy(SsoLoginServiceFactory)
    private val mGameIdChangeService by lazy(GameIdChangeServiceFactory)

    /**
     * 单例模式
     */
    companion object {
        // SYNCHRONIZED lazy means that even under concurrent first access only one
        // BusinessRepository is built, so its init block and domain-map setup run once.
        val repository: BusinessRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BusinessRepository()
        }

        // @JvmStatic lets Java callers write BusinessRepository.getInstance() without going
        // through Companion.
        @JvmStatic
        fun getInstance(): BusinessRepository = repository
    }

    /**
     * Maps an old domain to its replacement; it stays null when cached domains are disabled and is
     * filled only by initDomainMap.
     */
    private var domainMap: MutableMap<String, String>? = null

    suspend fun getAdReward(
        from: Int,
        adPositionId: String,
        userId: String,
        gameId: String,
        curRandomKey: String
    ): ApiResponse<RewardInfo> {
        // Kept mutable because "sign" is added after the signature is computed, so the sign value
        // itself never takes part in the signed string.
        val params: MutableMap<String, String> = mutableMapOf()
        params["userId"] = userId
        params["gameId"] = gameId
        params["billGroupTag"] = "GCGAME"

        params["adPositionId"] = adPositionId
        // An empty extraData is still signed; it shows up as "extraData=" with nothing after the
        // equals sign.
        params["extraData"] = ""

        // Milliseconds since the epoch as a decimal string; it is signed along with the other
        // fields and sent with them.
        val timestamp = System.currentTimeMillis().toString()
        params["timestamp"] = timestamp
        // toSortedMap orders keys by natural String order, so the signed string does not depend on
        // insertion order. It is a snapshot taken before "sign" is added.
        val sortedMap = params.toSortedMap()

        // 签名串: 密钥&按key排序的参数&key=临时key
        val sb = StringBuilder()
        // The signed string is the secret, then "&", then each sorted key=value joined with "&",
        // then "key=" and curRandomKey. For example:
        // secret&adPositionId=p&billGroupTag=GCGAME&extraData=&gameId=g&timestamp=T&userId=u&key=k
        sb.append(if (from == 1) "YOUR_SIGN_SECRET" else "YOUR_SIGN_SECRET")

        sb.append("&")
        for ((k, v) in sortedMap.entries) {
            sb.append(k).append("=").append(v).append("&")
        }
        // Each pair above already ends with "&", so the temporary key follows directly with no
        // extra separator.
        sb.append("key=").append(curRandomKey)
        val sign = SignHelper.sign(sb.toString())
        params["sign"] = sign

        // Every entry, including "sign", goes into the body as a string value; run returns the
        // JSONObject itself.
        val json = JSONObject().run {
            for ((k, v) in params.entries) {
                put(k, v)
            }
            this
        }

        val requestBody = toJsonBody(json.toString())
        return executeHttp {
            mService.getAdReward(requestBody)
        }
    }

    /**
     * 获取域名切换数据
     */
    suspend fun getDomainSwitchList(): ApiResponse<List<DomainSwitchBean>> {
        return executeHttp {
            mService.getDomainSwitchList()
        }
    }

    /*
    获取登录状态
     */
    suspend fun getUserStatus(): ApiResponse<UserStatusBean> {
        return executeHttp {
            mService.getUserStatus()
        }
    }

    /**
     * Unlike the executeHttp methods, this returns the bean or null, whichever
     * executeGameCenterHttp gives back, with no ApiResponse wrapper.
     */
    suspend fun subscribeMake(requestBody: RequestBody): SubscribeMakeResponse? {
        return executeGameCenterHttp {
            mGcService.subscribeMake(requestBody)
        }
    }

    suspend fun subscribeStatus(requestBody: RequestBody): SubscribeStatusResponse? {
        return executeGameCenterHttp {
            mGcService.subscribeStatus(requestBody)
        }
    }

    suspend fun getDownLoadResource(gameId: String): ApiResponse<DownLoadResource> {
        return executeHttp {
            mService.getDownLoadResource(gameId)
        }
    }

    suspend fun getGameConfigInfo(gameId: String): ApiResponse<GameConfigInfo> {
        return executeHttp {
            mService.getGameConfigInfo(gameId)
        }
    }

    suspend fun getGameComplianceInfo(gameId: String): ApiResponse<GameComplianceInfo> {
        return executeHttp {
            mService.getGameComplianceInfo(gameId)
        }
    }

    suspend fun realNameRegister(json: RequestBody): ApiResponse<RealNameRegisterBean> {
        return executeHttp {
            mService.realNameRegister(json)
        }
    }

    suspend fun realNameVerify(userId: String): ApiResponse<RealNameVerifyResultInfo> {
        return executeHttp {
            mService.realNameVerify(userId)
        }
    }


    /*
    获取新IP
    */
    suspend fun getNewIp(): ApiResponse<IpAddressBean> {
        return executeHttp {
            mService.getNewIp()
        }
    }


    /*
    登录云服务器
    */
    suspend fun loginCloudServerV2(
        userId: String = "",
        token: String = "",
        openId: String = "",
        session: String = ""
    ): ApiResponse<UserResourcesInfo> {
        // The device info block is sent on both login paths.
        val bodyJsonObject = JSONObject()
        bodyJsonObject.put("__device__", DeviceInfoReporter.buildDeviceInfo())
        // Token login (verifyType 0) is chosen whenever either openId or session is empty. For
        // example, openId "a" with session "" still sends verifyType 0 with userId and token. With
        // all defaults, verifyType 0 is sent with empty userId and token.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(session)) {
            bodyJsonObject.put("verifyType", 0)
            bodyJsonObject.put("userId", userId)
            bodyJsonObject.put("token", token)
        } else {
            bodyJsonObject.put("verifyType", 1)
            bodyJsonObject.put("openId", openId)
            bodyJsonObject.put("session", session)
        }
        // origin is set from the host package name: "1" for com.xiaomi.gamecenter, "2" for
        // com.xiaomi.tinygame, and "0" for any other package.
        if (AppGlobal.getInstanceLazy().packageName == "com.xiaomi.gamecenter") {
            bodyJsonObject.put("origin", "1")
        } else if (AppGlobal.getInstanceLazy().packageName == "com.xiaomi.tinygame") {
            bodyJsonObject.put("origin", "2")
        } else {
            bodyJsonObject.put("origin", "0")
        }
        return executeHttp {
            mService.loginCloudServer(toJsonBody(bodyJsonObject.toString()))
        }
    }

    /**
     * Reads the configured base URL; no request is made.
     */
    fun getGcServerAddress(): String {
        return GCServerClient.baseUrl
    }

    /*
    资源页面接口
    */
    suspend fun getResourcePageInfo(
        pageId: Int,
        page: Int,
        size: Int
    ): ApiResponse<FeedModuleBeanResult> {
        return executeHttp {
            mService.getResourcePageInfo(pageId, page, size)
        }
    }

    /*
    TV资源主页接口
    */
    suspend fun getResourcePageInfo(pageId: Int): ApiResponse<List<TvFeedModuleBean>> {
        return executeHttp {
            mService.getTvResourcePageInfo(pageId)
        }
    }

    /*
    游戏列表页接口
    */
    suspend fun getGameListPageInfo(pageId: Int, page: Int, size: Int): ApiResponse<GameListPageItemBean> {
        return executeHttp {
            mService.getGameListPageInfo(pageId, page, size)
        }
    }

    /*
    资源头部信息接口
    */
    suspend fun getResourceHeader(): ApiResponse<List<TabItemBean>> {
        return executeHttp {
            mService.getResourceHeader()
        }
    }

    /*
    操作指引接口
    */
    suspend fun getMenuOperationGuide(
        userId: String,
        gameId: String
    ): ApiResponse<OperationGuideBean> {
        return executeHttp {
            mService.getMenuOperationGuide(userId, gameId)
        }
    }

    /*
    获取菜单页面tab数据
    */
    suspend fun getMenuDataList(userId: String, gameId: String): ApiResponse<MutableList<MenuTabBean>> {
        return executeHttp {
            mService.getMenuDataList(userId, gameId)
        }
    }

    /*
    获取奖励激励配置信息
    */
    suspend fun getRewardAdConfig(
        billGroupTag: String,
        adPositionId: String
    ): ApiResponse<RewardAdConfig> {
        return executeHttp {
            mService.getRewardAdConfig(billGroupTag, adPositionId)
        }
    }

    /*
    获取广告临时key
    */
    suspend fun getAdTemporaryKey(
        userId: String,
        gameId: String,
        adPositionId: String
    ): ApiResponse<TemporaryKey> {
        val json = JSONObject()
        json.put("userId", userId)
        json.put("gameId", gameId)
        json.put("adPositionId", adPositionId)
        val requestBody = toJsonBody(json.toString())
        return executeHttp {
            mService.getAdTemporaryKey(requestBody)
        }
    }

    /*
   获取用户云资源信息
   */
    suspend fun getUserInfo(
        base64Uuid: String,
        gameId: String,
        checkKickLogic: Int = 1
    ): ApiResponse<UserInfoBean> {
        return executeHttp {
            mService.getUserInfo(base64Uuid, gameId, checkKickLogic)
        }
    }

    /*
   菜单页用户云资源信息
   */
    suspend fun getMemberStatus(userId: String, gameId: String): ApiResponse<UserInfoBean> {
        return executeHttp {
            mService.getMemberStatus(userId, gameId)
        }
    }

    /*
   用户云资源信息
   */
    suspend fun getMemberStatus(userId: String): ApiResponse<UserInfoBean> {
        return executeHttp {
            mService.getMemberStatusByUser(userId)
        }
    }

    /*
   菜单页用户及Vip信息
   */
    suspend fun getMenuUserStatuVIP(userId: String, gameId: String): ApiResponse<MenuUserVipBean> {
        return executeHttp {
            mService.getMenuUserVip(userId, gameId)
        }
    }

    suspend fun getExitPopInfo(): ApiResponse<DownLoadResource> {
        return executeHttp {
            mService.getExitPopInfo()
        }
    }

    /*
       游戏记录
       */
    suspend fun getGameRecord(userId: String, size: Int): ApiResponse<GameRecordBean> {
        return executeHttp {
            mService.getGameRecord(userId, size)
        }
    }

    /*
     时长使用详情
     */
    suspend fun getConsumeRecordV2(
        userId: String,
        page: Int,
        resourceId: String
    ): ApiResponse<DurationRecordBean> {
        return executeHttp {
            mService.getConsumeRecordV2(userId, page, resourceId)
        }
    }

    /*
    外链唤起应用信息
    */
    suspend fun getMarketDeeplink(
        gameId: String,
        pkgName: String,
        guideChannelId: String
    ): ApiResponse<GameDeepLinkInfo> {
        return executeHttp {
            // The fixed value 5 is always passed as the second argument; callers cannot change it.
            mService.getMarketDeeplink(gameId, 5, pkgName, guideChannelId)
        }
    }

    // 游戏推荐榜
    suspend fun getPopularGameListPageInfo(
        page: Int,
        size: Int,
    ): ApiResponse<NormalGameBean> {
        return executeHttp {
            mService.getPopularGameListPageInfo(page, size)
        }
    }

    suspend fun getShelvesList(): ApiResponse<List<ShelvesBean>> {
        return executeHttp {
            // Always queries with the fixed argument "6".
            mService.getShelvesList("6")
        }
    }

    /*
    反馈类型列表
    */
    suspend fun getFeedbackTags(): ApiResponse<List<String>> {
        return executeHttp {
            mService.getFeedbackTags()
        }
    }

    suspend fun bindQRCode(@Body json: RequestBody): ApiResponse<String> {
        return executeHttp {
            mPcService.bindQRCode(json)
        }
    }

    suspend fun notifyGameCenterAuth(@Body json: RequestBody): ApiResponse<NotifyGameCenterAuthBean> {
        return executeHttp {
            mPcService.notifyGameCenterAuth(json)
        }
    }

    suspend fun checkAuth(@Body json: RequestBody): ApiResponse<CheckAuthBean> {
        return executeHttp {
            mPcService.checkAuth(json)
        }
    }

    /**
     * The two ids depend on the environment: ONLINE uses 90017 and 317, and any other RpcType uses
     * 55427 and 98.
     */
    suspend fun getResourceInfo(page: Int): GameCollectionResponse? {
        var id = 90017
        var secondCategory = 317
        if (CloudEnvironment.env != RpcType.ONLINE) {
            id = 55427
            secondCategory = 98
        }

        return executeGameCenterHttp {
            mFeedService.getResourceInfo(id, secondCategory, page)
        }
    }

    suspend fun getResoucesListPageInfo(pageId: Int, page: Int): GameSubPageResponse? {
        return executeGameCenterHttp {
            // page is passed by name, so any other parameters of the service method keep their
            // defaults.
            mSubPageService.getResourcesListPageInfo(pageId, page = page)
        }
    }

    //获取短域名
    suspend fun getShortUrl(gameId: String, json: RequestBody): ApiResponse<ShortUrlBean> {
        return executeHttp {
            mService.getShortUrl(gameId, json)
        }
    }

    suspend fun checkQRCode(@Body json: RequestBody): ApiResponse<CheckQRCodeBean> {
        return executeHttp {
            mPcService.checkQRCode(json)
        }
    }

    suspend fun getAppRegisInfo(packageName: String): ApiResponse<AppRegisBean> {
        return executeHttp {
            mService.getAppRegisInfo(packageName)
        }
    }

    suspend fun refreshServiceToken(@Body json: RequestBody): ApiResponse<RefreshServiceTokenBean> {
        return executeHttp {
            mPcService.refreshServiceToken(json)
        }
    }

    suspend fun exchangeGameIdReq(appId: String): ApiResponse<ExchangeGameId> {
        return executeHttp {
            mService.exchangeGameIdReq(appId)
        }
    }

    suspend fun getCheckInStatus(): ApiResponse<CheckInStatus> {
        return executeHttp {
            // The channel argument is fixed at "GC".
            mService.getCheckInStatus("GC")
        }
    }

    suspend fun getGameKeyDescInfo(gameId: String): ApiResponse<TvKeyDescBean> {
        return executeHttp {
            mService.getGameKeyDescInfo(gameId)
        }
    }

    suspend fun getKeyMapInfo(gameId: String): ApiResponse<TvKeyMapInfo> {
        return executeHttp {
            mService.getKeyMapInfo(gameId)
        }
    }

    suspend fun getVirtualMappingInfo(
        userId: String, gameId: String, screenRatio: String, version: String
    ): ApiResponse<GameVirtualKeySchemesList> {
        return executeHttp {
            mService.getVirtualMappingInfo(userId, gameId, screenRatio, version)
        }
    }

    /**
     * Called only from init. If cached domains are disabled it returns at once, leaving domainMap
     * null and leaving BaseRetrofitClient and ParamsInterceptor unchanged.
     */
    private fun initDomainMap() {
        if (!CloudEnvironment.shouldUseCachedDomains()) {
            return
        }
        if (domainMap.isNullOrEmpty()) {
            // Reads the cached domain-switch JSON from MMKV. If MMKV is unavailable or the key is
            // missing, an empty string is parsed.
            val domainSwitchString = PMMKV.get().mmkv?.getString("cache_cloud_server_domain", "") ?: ""
            val bean = GsonUtils.fromJson(domainSwitchString, DomainSwitchListBean::class.java)

            // Any exception while filling the map is swallowed, so the map may keep the entries
            // added before the failure. When oldDomain repeats, the later entry overwrites the
            // earlier one.
            try {
                domainMap = mutableMapOf()
                bean?.list?.forEach {
                    domainMap?.set(it.oldDomain, it.newDomain)
                }
            } catch (_: Exception) {
            }
        }
        // Makes sure a non-null map, possibly empty, is handed on below even when the cache gave
        // no entries.
        if (domainMap.isNullOrEmpty()) {
            domainMap = mutableMapOf()
        }

        // The same map object is passed to both the Retrofit client and the params interceptor.
        domainMap?.let {
            BaseRetrofitClient.setDomainMap(it)
            ParamsInterceptor.updateDomainMap(it)
        }
    }

    /**
     * This block comes after the domainMap declaration, so its null initializer runs first. If it
     * were placed above that declaration, the later initializer would reset the map to null after
     * initDomainMap had set it.
     */
    init {
        //初始化域名
        initDomainMap()
    }

    suspend fun fetchSystemConfig(originChannel: String ,gameId: String,appId :String): ApiResponse<V2SystemConfig> {
        return executeHttp {
            mService.fetchSystemConfig(originChannel,gameId,appId)
        }
    }

    /**
     * Calls the SSO service directly instead of through executeHttp and returns a raw string that
     * must be decrypted and parsed here.
     */
    suspend fun ssoLoginToken(
        @Body json: RequestBody
    ) : ApiResponse<SSOLoginBean> {
        try {
            val responseStr = ssoLoginService.ssoLogin(json)
            // An empty reply becomes a failed response with code -999999.
            if (TextUtils.isEmpty(responseStr)){
                return ApiFailedResponse(-999999, "sso login response str is null")
            }
            // The reply is decrypted before parsing; an empty result yields code -999998.
            val decodeResultStr = CryptoHelper.decrypt(responseStr)
            if (TextUtils.isEmpty(decodeResultStr)){
                return ApiFailedResponse(-999998, "sso login response str decode fail")
            }
            val loginBean = GsonUtils.fromJson(
                decodeResultStr,
                SSOLoginBean::class.java
            )
            if (loginBean != null){
                // On success the bean's own code is used as the response code, falling back to
                // -999999 when it is null, the same code used for an empty reply.
                return ApiResponse(loginBean, loginBean?.code?: -999999)
            } else {
                return ApiFailedResponse(-999997, "sso login response str gson fail")
            }
        } catch (e: Exception) {
            val error = HttpErrorMapper.toHttpError(e)
            return ApiErrorResponse(HttpThrowable(error.code, error.errorMsg))
        }
    }
    /**
     * Uses the separate game-id change service rather than mService, which has its own
     * exchangeGameIdReq.
     */
    suspend fun exchangeId(gameId: String): ApiResponse<GameMapInfo> {
        return executeHttp {
            mGameIdChangeService.exchangeId(gameId)
        }
    }
}
