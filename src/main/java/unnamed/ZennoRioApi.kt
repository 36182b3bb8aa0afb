/*
 * Declares a Retrofit service for the cloud-game platform. Every call is a suspend function
 * returning an ApiResponse wrapper. Paths carry no leading slash and resolve against the Retrofit
 * base URL. userId and gameId fill path segments through @Path. Request bodies arrive as prebuilt
 * RequestBody objects, so callers do the serialisation.
 */
package unnamed

import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.GameBilling
import com.cloud.core.bean.GameEndBean
import com.cloud.core.bean.GameStartBean
import com.cloud.core.bean.NodeQueueLength
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getUserInfoV2 sends checkKickLogic=1 unless the caller passes another value.
 */
public interface ZennoRioApi {
          /*
            获取用户详细信息
         */
        @GET( "api/v2/platforms/mobile/cloud/users/{userId}")
        suspend fun getUserInfoV2(
           @Path("userId") userId:String,
           @Query("gameId") gameId:String,
           @Query("checkKickLogic") checkKickLogic:Int = 1
       ):ApiResponse<UserInfoBean>

        /**
         * 游戏后台
         */
        @POST("api/v1/platforms/mobile/games/{gameId}/back")
        suspend fun backGame(
            @Path("gameId") gameId: String,
            @Query("connectionId") connectionId: String
        ):ApiResponse<String>

        /**
         * Starts a game for the user with the caller's body and yields a GameStartBean.
         */
        @POST("api/v1/platforms/mobile/users/{userId}/games/{gameId}/start")
        suspend fun startGame(
            @Path("userId") userId: String,
            @Path("gameId") gameId: String,
            @Body body: RequestBody
        ): ApiResponse<GameStartBean>

        /**
         * Posts the caller's billing body for the user and game and yields a GameBilling.
         */
        @POST("api/v1/platforms/mobile/users/{userId}/games/{gameId}/billing")
        suspend fun submitBilling(
            @Path("userId") userId: String,
            @Path("gameId") gameId: String,
            @Body body: RequestBody
        ): ApiResponse<GameBilling>

        /**
         * 1. 接口路径: /api/v1/platforms/mobile/users/{userId}/clear-all
         * 2. 接口作用: 清理用户所有队列
         * 3. 请求方式: POST
         */
        @POST("api/v1/platforms/mobile/users/{userId}/clear-all")
        suspend fun clearAllUserQueues(
            @Path("userId") userId: String
        ): ApiResponse<String>

        /**
         * POST with no body; connectionId travels only as a query parameter, as in backGame.
         */
        @POST("api/v1/platforms/mobile/games/{gameId}/quit-queue")
        suspend fun quitQueue(
            @Path("gameId") gameId: String,
            @Query("connectionId") connectionId: String
        ): ApiResponse<String>

        /**
         * Ends the user's game with the caller's body and yields a GameEndBean.
         */
        @POST("api/v1/platforms/mobile/users/{userId}/games/{gameId}/end")
        suspend fun endGame(
            @Path("userId") userId: String,
            @Path("gameId") gameId: String,
            @Body body: RequestBody
        ): ApiResponse<GameEndBean>

        /**
         * Posts the caller's body and yields a list of NodeQueueLength entries.
         */
        @POST("api/v1/platforms/mobile/games/{gameId}/stat-queue")
        suspend fun getNodeQueueLengths(
            @Path("gameId") gameId: String,
            @Body body: RequestBody
        ): ApiResponse<List<NodeQueueLength>>

        /**
         * 1. 接口路径: /api/v1/platforms/mobile/users/{userId}/clear
         * 2. 接口作用: 清理用户队列请求
         * 3. 请求方式: POST
         */
        @POST("api/v1/platforms/mobile/users/{userId}/clear")
        suspend fun clearUserQueue(
            @Path("userId") userId: String
        ): ApiResponse<String>

        /**
         * Posts the caller's body for the game and yields a single QueueResourceBean.
         */
        @POST("api/v1/platforms/mobile/games/{gameId}/get-resource")
        suspend fun getQueueResource(
            @Path("gameId") gameId: String,
            @Body body: RequestBody
        ): ApiResponse<QueueResourceBean>
}
