package unnamed

import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.AppRegisBean
import com.zennorio.xianjian.mi.bean.CheckAuthBean
import com.zennorio.xianjian.mi.bean.CheckInStatus
import com.zennorio.xianjian.mi.bean.CheckQRCodeBean
import com.zennorio.xianjian.mi.bean.DomainSwitchBean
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
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service shared by the business clients (cloud, feed, sub-page, orders, PC, game-id).
 * Each client creates it against its own base URL and calls only its own part. Paths are relative;
 * userId, token, platformId and packageName come from the client's ParamsInterceptor.
 */
interface ApiService {

    /* ---------- cloud business host ---------- */

    @POST("api/v1/platforms/mobile/users/login")
    suspend fun loginCloudServer(@Body body: RequestBody): ApiResponse<UserResourcesInfo>

    @GET("api/v1/platforms/mobile/users/status")
    suspend fun getUserStatus(): ApiResponse<UserStatusBean>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}")
    suspend fun getUserInfo(
        @Path("userId") userId: String,
        @Query("gameId") gameId: String,
        @Query("checkKickLogic") checkKickLogic: Int = 1
    ): ApiResponse<UserInfoBean>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}/membership")
    suspend fun getMemberStatus(
        @Path("userId") userId: String,
        @Query("gameId") gameId: String
    ): ApiResponse<UserInfoBean>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}/membership")
    suspend fun getMemberStatusByUser(@Path("userId") userId: String): ApiResponse<UserInfoBean>

    @GET("api/v1/platforms/mobile/users/{userId}/menu/vip")
    suspend fun getMenuUserVip(
        @Path("userId") userId: String,
        @Query("gameId") gameId: String
    ): ApiResponse<MenuUserVipBean>

    @GET("api/v1/platforms/mobile/users/{userId}/cloud/online/games/history")
    suspend fun getGameRecord(
        @Path("userId") userId: String,
        @Query("size") size: Int
    ): ApiResponse<GameRecordBean>

    @GET("api/v1/platforms/mobile/users/{userId}/resources/changes/pageable")
    suspend fun getConsumeRecordV2(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("resourceId") resourceId: String
    ): ApiResponse<DurationRecordBean>

    @POST("api/v1/platforms/mobile/real-name/register")
    suspend fun realNameRegister(@Body body: RequestBody): ApiResponse<RealNameRegisterBean>

    @GET("api/v1/platforms/mobile/users/{userId}/real-name")
    suspend fun realNameVerify(@Path("userId") userId: String): ApiResponse<RealNameVerifyResultInfo>

    @GET("api/v1/platforms/mobile/resources/pages/{pageId}")
    suspend fun getResourcePageInfo(
        @Path("pageId") pageId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<FeedModuleBeanResult>

    @GET("api/v1/platforms/tv/resources/pages/{pageId}")
    suspend fun getTvResourcePageInfo(@Path("pageId") pageId: Int): ApiResponse<List<TvFeedModuleBean>>

    @GET("api/v1/platforms/mobile/resources/modules/{pageId}/games")
    suspend fun getGameListPageInfo(
        @Path("pageId") pageId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<GameListPageItemBean>

    @GET("api/v1/platforms/mobile/resources/header")
    suspend fun getResourceHeader(): ApiResponse<List<TabItemBean>>

    @GET("api/v1/platforms/mobile/games/popular")
    suspend fun getPopularGameListPageInfo(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<NormalGameBean>

    @GET("api/v1/platforms/mobile/store/shelves/v2/{shelfId}")
    suspend fun getShelvesList(@Path("shelfId") shelfId: String): ApiResponse<List<ShelvesBean>>

    @GET("api/v1/platforms/mobile/games/{gameId}")
    suspend fun getGameComplianceInfo(@Path("gameId") gameId: String): ApiResponse<GameComplianceInfo>

    @GET("api/v1/platforms/mobile/games/{gameId}/config-info")
    suspend fun getGameConfigInfo(@Path("gameId") gameId: String): ApiResponse<GameConfigInfo>

    @GET("api/v1/platforms/mobile/games/{gameId}/download-resource")
    suspend fun getDownLoadResource(@Path("gameId") gameId: String): ApiResponse<DownLoadResource>

    @GET("api/v1/platforms/mobile/exit-pop")
    suspend fun getExitPopInfo(): ApiResponse<DownLoadResource>

    @GET("api/v1/platforms/mobile/games/{gameId}/getMarketDeeplink")
    suspend fun getMarketDeeplink(
        @Path("gameId") gameId: String,
        @Query("type") type: Int,
        @Query("pkgName") pkgName: String,
        @Query("guideChannelId") guideChannelId: String
    ): ApiResponse<GameDeepLinkInfo>

    @POST("api/v1/platforms/mobile/games/{gameId}/shorten-url")
    suspend fun getShortUrl(
        @Path("gameId") gameId: String,
        @Body body: RequestBody
    ): ApiResponse<ShortUrlBean>

    @GET("api/v1/platforms/mobile/apps/regis")
    suspend fun getAppRegisInfo(@Query("packageName") packageName: String): ApiResponse<AppRegisBean>

    @GET("api/v1/platforms/mobile/apps/{appId}/game-id")
    suspend fun exchangeGameIdReq(@Path("appId") appId: String): ApiResponse<ExchangeGameId>

    @GET("api/v2/platforms/mobile/system-config")
    suspend fun fetchSystemConfig(
        @Query("originChannel") originChannel: String,
        @Query("gameId") gameId: String,
        @Query("appId") appId: String
    ): ApiResponse<V2SystemConfig>

    @GET("api/v1/platforms/mobile/domains")
    suspend fun getDomainSwitchList(): ApiResponse<List<DomainSwitchBean>>

    @GET("api/v1/platforms/mobile/ip")
    suspend fun getNewIp(): ApiResponse<IpAddressBean>

    @GET("api/v1/platforms/mobile/feedback/tags")
    suspend fun getFeedbackTags(): ApiResponse<List<String>>

    @GET("api/v1/platforms/mobile/users/{userId}/games/{gameId}/operation-guide")
    suspend fun getMenuOperationGuide(
        @Path("userId") userId: String,
        @Path("gameId") gameId: String
    ): ApiResponse<OperationGuideBean>

    @GET("api/v1/platforms/mobile/users/{userId}/games/{gameId}/menu")
    suspend fun getMenuDataList(
        @Path("userId") userId: String,
        @Path("gameId") gameId: String
    ): ApiResponse<MutableList<MenuTabBean>>

    @GET("api/v1/platforms/mobile/users/{userId}/games/{gameId}/virtual-keys")
    suspend fun getVirtualMappingInfo(
        @Path("userId") userId: String,
        @Path("gameId") gameId: String,
        @Query("screenRatio") screenRatio: String,
        @Query("version") version: String
    ): ApiResponse<GameVirtualKeySchemesList>

    @GET("api/v1/platforms/tv/games/{gameId}/key-desc")
    suspend fun getGameKeyDescInfo(@Path("gameId") gameId: String): ApiResponse<TvKeyDescBean>

    @GET("api/v1/platforms/tv/games/{gameId}/key-map")
    suspend fun getKeyMapInfo(@Path("gameId") gameId: String): ApiResponse<TvKeyMapInfo>

    @GET("api/activity/v1/platforms/mobile/check-in/status")
    suspend fun getCheckInStatus(@Query("billGroupTag") billGroupTag: String): ApiResponse<CheckInStatus>

    @GET("api/activity/v1/platforms/mobile/reward-ad/config")
    suspend fun getRewardAdConfig(
        @Query("billGroupTag") billGroupTag: String,
        @Query("adPositionId") adPositionId: String
    ): ApiResponse<RewardAdConfig>

    @POST("api/activity/v1/platforms/mobile/reward-ad/key")
    suspend fun getAdTemporaryKey(@Body body: RequestBody): ApiResponse<TemporaryKey>

    @POST("api/activity/v1/platforms/mobile/reward-ad/reward")
    suspend fun getAdReward(@Body body: RequestBody): ApiResponse<RewardInfo>

    /* ---------- feed and sub-page hosts (game app server, plain responses) ---------- */

    @GET("api/feed/collection")
    suspend fun getResourceInfo(
        @Query("id") id: Int,
        @Query("secondCategory") secondCategory: Int,
        @Query("page") page: Int
    ): GameCollectionResponse

    @GET("api/subpage/{pageId}")
    suspend fun getResourcesListPageInfo(
        @Path("pageId") pageId: Int,
        @Query("page") page: Int
    ): GameSubPageResponse

    /* ---------- orders host: Game Center reservations ---------- */

    @POST("subscribeapi/make")
    suspend fun subscribeMake(@Body body: RequestBody): SubscribeMakeResponse

    @POST("subscribeapi/status")
    suspend fun subscribeStatus(@Body body: RequestBody): SubscribeStatusResponse

    /* ---------- PC host: QR login and Game Center authorisation ---------- */

    @POST("api/pc/qrcode/bind")
    suspend fun bindQRCode(@Body body: RequestBody): ApiResponse<String>

    @POST("api/pc/qrcode/check")
    suspend fun checkQRCode(@Body body: RequestBody): ApiResponse<CheckQRCodeBean>

    @POST("api/pc/auth/check")
    suspend fun checkAuth(@Body body: RequestBody): ApiResponse<CheckAuthBean>

    @POST("api/pc/auth/notify")
    suspend fun notifyGameCenterAuth(@Body body: RequestBody): ApiResponse<NotifyGameCenterAuthBean>

    @POST("api/pc/token/refresh")
    suspend fun refreshServiceToken(@Body body: RequestBody): ApiResponse<RefreshServiceTokenBean>

    /* ---------- game-id exchange host ---------- */

    @GET("api/gameid/exchange")
    suspend fun exchangeId(@Query("gameId") gameId: String): ApiResponse<GameMapInfo>
}
