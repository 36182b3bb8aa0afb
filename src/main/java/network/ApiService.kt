package network

import com.zennorio.xianjian.mi.bean.CheckInStatus
import com.zennorio.xianjian.mi.bean.DurationRecordBean
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.bean.FeedModuleBeanResult
import com.zennorio.xianjian.mi.bean.GameBilling
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.GameDeepLinkInfo
import com.zennorio.xianjian.mi.bean.GameRecordBean
import com.zennorio.xianjian.mi.bean.GameStartBean
import com.zennorio.xianjian.mi.bean.NodeQueueLength
import com.zennorio.xianjian.mi.bean.NormalGameBean
import com.zennorio.xianjian.mi.bean.OrderDetailBean
import com.zennorio.xianjian.mi.bean.PaymentBean
import com.zennorio.xianjian.mi.bean.PlaceOrderBean
import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.ShelvesBean
import com.zennorio.xianjian.mi.bean.SubscribeMakeResponse
import com.zennorio.xianjian.mi.bean.SubscribeStatusResponse
import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.bean.UserConsumeBean
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.UserStatusBean
import com.zennorio.xianjian.mi.bean.V2SystemConfig
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the cloud server as the com.zennorio.xianjian.mi screens call it through
 * ApiClient: the same business API as unnamed.ApiService, answered as ResponseResult.
 */
interface ApiService {

    @POST("api/v1/platforms/mobile/users/login")
    suspend fun loginCloudServerV2(@Body body: RequestBody): ResponseResult<UserResourcesInfo>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}")
    suspend fun fetchUserInfo(
        @Path("userId") userId: String,
        @Query("gameId") gameId: String,
        @Query("checkKickLogic") checkKickLogic: Int
    ): ResponseResult<UserInfoBean?>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}")
    suspend fun getUserInfo(
        @Path("userId") userId: String,
        @Query("imei") imei: String,
        @Query("checkKickLogic") checkKickLogic: Int
    ): ResponseResult<UserInfoBean>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}/membership")
    suspend fun getMemberStatus(
        @Path("userId") userId: String,
        @Query("imei") imei: String
    ): ResponseResult<UserInfoBean>

    @GET("api/v2/platforms/mobile/cloud/users/{userId}/membership")
    suspend fun getMemberStatusByFUid(@Path("userId") userId: String): ResponseResult<UserInfoBean>

    @GET("api/v1/platforms/mobile/users/{userId}/resources/changes/pageable")
    suspend fun getUserConsumeRecord(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("resourceId") resourceId: String
    ): ResponseResult<UserConsumeBean>

    @GET("api/v1/platforms/mobile/users/{userId}/resources/changes/pageable")
    suspend fun getConsumeRecordV2(
        @Path("userId") userId: String,
        @Query("token") serviceToken: String,
        @Query("page") page: Int,
        @Query("resourceId") resourceId: String
    ): ResponseResult<DurationRecordBean>

    @GET("api/v1/platforms/mobile/users/status")
    suspend fun getUserStatus(
        @Query("userId") userId: String,
        @Query("token") serviceToken: String
    ): ResponseResult<UserStatusBean>

    @GET("api/v2/platforms/mobile/system-config")
    suspend fun fetchConfigV2(
        @Query("originChannel") originChannel: String,
        @Query("gameId") gameId: String,
        @Query("appId") appId: String
    ): ResponseResult<V2SystemConfig>

    @GET("api/v1/platforms/mobile/users/{userId}/cloud/online/games/history")
    suspend fun getGameRecord(
        @Path("userId") userId: String,
        @Query("token") serviceToken: String,
        @Query("size") size: Int
    ): ResponseResult<GameRecordBean>

    @GET("api/v1/platforms/mobile/games/popular")
    suspend fun getNormalGames(@Query("page") page: Int, @Query("size") size: Int): ResponseResult<NormalGameBean>

    @GET("api/v1/platforms/mobile/games/{gameId}/config-info")
    suspend fun getGameConfigInfo(@Path("gameId") gameId: String): ResponseResult<GameConfigInfo>

    @GET("api/v1/platforms/mobile/games/config-info")
    suspend fun getGameConfig(@Query("token") token: String): ResponseResult<GameConfigInfo>

    @GET("api/v1/platforms/mobile/games/{gameId}/getMarketDeeplink")
    suspend fun getGameDeepLink(
        @Path("gameId") gameId: String,
        @Query("type") type: Int,
        @Query("pkgName") pkgName: String,
        @Query("guideChannelId") guideChannelId: String
    ): ResponseResult<GameDeepLinkInfo>

    @GET("api/activity/v1/platforms/mobile/check-in/status")
    suspend fun getCheckInStatus(@Query("billGroupTag") billGroupTag: String): ResponseResult<CheckInStatus>

    @GET("api/activity/v1/platforms/mobile/reward-ad/config")
    suspend fun getRewardVideoConfig(): ResponseResult<RewardAdConfig>

    @GET("api/activity/v1/platforms/mobile/reward-ad/config")
    suspend fun rewardAdConfig(@Query("billGroupTag") billGroupTag: String): ResponseResult<RewardAdConfig>

    @POST("api/activity/v1/platforms/mobile/reward-ad/key")
    suspend fun getTemporaryKey(@Body body: RequestBody): ResponseResult<TemporaryKey>

    @POST("api/v1/platforms/mobile/users/{userId}/games/start")
    suspend fun gameStart(
        @Path("userId") userId: String,
        @Query("token") token: String,
        @Body body: RequestBody
    ): ResponseResult<GameStartBean>

    @POST("api/v1/platforms/mobile/games/stat-queue")
    suspend fun getQueueLength(@Query("token") token: String, @Body body: RequestBody): ResponseResult<List<NodeQueueLength>>

    @POST("api/v1/platforms/mobile/users/{userId}/quit-queue")
    suspend fun endQueue(@Path("userId") userId: String, @Query("ssid") ssid: String): ResponseResult<String>

    @POST("api/v1/platforms/mobile/users/{userId}/release")
    suspend fun releaseGame(@Path("userId") userId: String, @Query("ssid") ssid: String): ResponseResult<String>

    @POST("api/v1/platforms/mobile/users/{userId}/clear")
    suspend fun clearResource(@Path("userId") userId: String): ResponseResult<String>

    @POST("api/v1/platforms/mobile/users/{userId}/clear-all")
    suspend fun clearAllResource(@Path("userId") userId: String): ResponseResult<String>

    /** Blocking: the billing timer runs it on its own thread. */
    @POST("api/v1/platforms/mobile/users/{userId}/games/{gameId}/billing")
    fun reportBilling(
        @Path("userId") userId: String,
        @Path("gameId") gameId: String,
        @Body body: RequestBody
    ): Call<ResponseResult<GameBilling>>

    @POST("api/v1/platforms/mobile/users/{userId}/apps/{appId}/end")
    suspend fun reportGameEnd(
        @Path("userId") userId: String,
        @Path("appId") appId: String,
        @Body body: RequestBody
    ): ResponseResult<String>

    @POST("subscribeapi/make")
    suspend fun subscribeMake(@Body body: RequestBody): SubscribeMakeResponse

    @POST("subscribeapi/status")
    suspend fun subscribeStatus(@Body body: RequestBody): SubscribeStatusResponse

    @GET("api/v1/platforms/mobile/apps/{appId}/game-id")
    suspend fun exchangeGameId(@Path("appId") appId: String): ResponseResult<ExchangeGameId>

    @GET("api/v1/platforms/mobile/resources/pages/{pageId}")
    suspend fun getFeedPage(
        @Path("pageId") pageId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseResult<FeedModuleBeanResult>

    @POST("api/activity/v1/platforms/mobile/reward-ad/reward")
    suspend fun reward(@Body body: RequestBody): ResponseResult<RewardInfo>

    @GET("api/v1/platforms/mobile/store/shelves/v2/{shelfId}")
    suspend fun getShelvesList(@Path("shelfId") shelfId: String): ResponseResult<List<ShelvesBean>>

    /** The goods of a store shelf (price strategy and sku) as offered to the user the body names. */
    @POST("api/v1/platforms/mobile/store/shelves/{shelfId}")
    suspend fun getUserResources(@Path("shelfId") shelfId: String, @Body body: RequestBody): ResponseResult<List<PaymentBean>>

    @POST("api/v1/platforms/mobile/users/{userId}/orders")
    suspend fun placeOrder(@Path("userId") userId: String, @Body body: RequestBody): ResponseResult<PlaceOrderBean>

    @GET("api/v1/platforms/mobile/users/{userId}/orders/{orderId}")
    suspend fun getOrderDetail(@Path("userId") userId: String, @Path("orderId") orderId: String): ResponseResult<OrderDetailBean>
}
