/*
 * Loads key-mapping configurations for the running game through signed HTTP POSTs and publishes
 * them through WellLinkLiveData. onGameStart copies the host, tenant key, secret, user id and game
 * id from the game parameter service and clears the published list and content. It then calls
 * onFailed, which sends the default-list and user-list requests together. The list callbacks are
 * given this object. postMergedConfigsIfDone counts the two requests down under lock and posts
 * default entries followed by user entries once the count reaches zero. onConfigLoaded fetches one
 * entry's content, and onGameExit drops the credentials and cached lists.
 */
package unnamed

import com.obrevo.http.HttpRequestFactory
import com.obrevo.protocol.impl.UserCustomConfigListCallback
import com.obrevo.protocol.impl.UserDefaultConfigListCallback
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.obrevo.solid.livedata.WellLinkLiveData
import com.eldanex.storage.StorageProtol
import com.obrevo.storage.WLStorageFactory
import com.obrevo.utils.WLCGSignUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.GameSchemeEnum
import com.obrevo.utils.prototol.IGameLife
import com.obrevo.utils.prototol.WLCGProtocolService
import org.json.JSONObject

class PriraTroRequest : VirtualConfigListener, IGameLife {
    var hostUrl: String? = null
        private set
    var tenantKey: String? = null
        private set
    var secret: String? = null
        private set
    var gameId: String? = null
        private set
    var userId: String? = null
        private set

    // 首次使用时创建；上下文尚不可用时下次再试
    var storage: StorageProtol? = null
        get() {
            if (field == null) {
                field = WLCGStartService.appContext?.let {
                    WLStorageFactory.getInstance()
                        .getStorageProtocol(it, "game_vc_config")
                }
            }
            return field
        }
        private set

    // ==================== API 路径 ====================
    private val defaultListUrl = "%s/sdkapi/keyMapping/defaultList/%s/%s"
    /**
     * Every template used below is filled in the order host URL, tenant key, game id. A null
     * value, as before onGameStart, is formatted as the text "null".
     */
    private val defaultContentUrl = "%s/sdkapi/keyMapping/defaultContent/%s/%s"
    private val saveUserConfigUrl = "%s/sdkapi/keyMapping/saveUserConfig/%s/%s"
    private val updateUserConfigUrl = "%s/sdkapi/keyMapping/updateUserConfig/%s/%s"
    private val userConfigListUrl = "%s/sdkapi/keyMapping/userConfigList/%s/%s"
    private val userConfigContentUrl = "%s/sdkapi/keyMapping/userConfigContent/%s/%s"
    private val deleteUserConfigUrl = "%s/sdkapi/keyMapping/deleteUserConfig/%s/%s"

    // ==================== 内部状态 ====================
    internal val logTAG = WLCGTAGUtils.buildLogTAG("VCRequestNew")
    /**
     * Guards pendingRequests and both lists across onFailed, onGameExit and
     * postMergedConfigsIfDone.
     */
    internal val lock = Any()
    /**
     * Number of the two list requests not yet counted down by postMergedConfigsIfDone; onFailed
     * sets it to 2.
     */
    private var pendingRequests = 0
    var defaultConfigList: List<UserVirtualConfigEntity> = emptyList()
    var userConfigList: List<UserVirtualConfigEntity> = emptyList()

    init {
        WLLog.d(logTAG, "init")
    }


    // ==================== 合并结果（全部请求完成后触发） ====================

    fun postMergedConfigsIfDone() {
        synchronized(lock) {
            // The count never goes below zero, and a call that finds it already at zero still
            // posts. Example: onFailed sets 2, the first call leaves 1 and posts nothing, the
            // second reaches 0 and posts default entries then user entries, and a third call posts
            // the same merge again.
            if (pendingRequests > 0) {
                pendingRequests--
            }
            if (pendingRequests == 0) {
                val merged = mutableListOf<UserVirtualConfigEntity>()
                merged.addAll(defaultConfigList)
                merged.addAll(userConfigList)
                WellLinkLiveData.mUserVCListNewLiveData.postValue(merged)
            }
        }
    }


    //添加一个报错方法：
    fun reportError(type: String, methodName: String, errorCode: Int, errorMsg: String) {
        // Fields type, class, methodName, errorCode and errorMsg are sent through
        // GameMessageSender together with WLCGStartService.getInstance().
        val json1 = JSONObject()
        json1.put("type", type)
        json1.javaClass.name.also { json1.put("class", it) }
        json1.put("methodName", methodName)
        json1.put("errorCode", errorCode)
        json1.put("errorMsg", errorMsg)
        GameMessageSender.sendJsonMessage(json1, WLCGStartService.getInstance(), 6998)
    }

    // ==================== VirtualConfigListener 回调 ====================

    override fun onFailed() {
        synchronized(lock) {
            // The count and lists are reset before either request goes out, so a fast response
            // cannot count down against a stale value.
            pendingRequests = 2 // defaultConfigList + userConfigList
            defaultConfigList = emptyList()
            userConfigList = emptyList()
        }
        val factory = HttpRequestFactory
        val defaultListRequestUrl = String.format(defaultListUrl, hostUrl, tenantKey, gameId)
        val defaultListParams = HashMap<String, String>()
        defaultListParams["userId"] = userId ?: ""
        defaultListParams["requestTime"] = System.currentTimeMillis().toString()
        defaultListParams["signMethod"] = "hmac"
        // Signed after userId, requestTime and signMethod are in place, so the signature covers
        // those three keys; the sign entry itself is added last.
        signParams(defaultListParams)
        WLLog.debug_d(logTAG, "getDefaultConfigList:$defaultListRequestUrl $defaultListParams")
        factory.defaultTimeoutHttpRequest
            .postJson(defaultListRequestUrl, defaultListParams, UserDefaultConfigListCallback(this))

        val userListRequestUrl = String.format(userConfigListUrl, hostUrl, tenantKey, gameId)
        val userListParams = HashMap<String, String>()
        userListParams["userId"] = userId ?: ""
        userListParams["requestTime"] = System.currentTimeMillis().toString()
        userListParams["signMethod"] = "hmac"
        signParams(userListParams)
        WLLog.debug_d(logTAG, "getUserCustomConfigList:$userListRequestUrl $userListParams")
        factory.defaultTimeoutHttpRequest
            .postJson(userListRequestUrl, userListParams, UserCustomConfigListCallback(this))
    }


    override fun onConfigLoaded(userVirtualConfigEntity: UserVirtualConfigEntity) {
        // isDefault picks the default-content or the user-content path, and the entity is handed
        // to the callback along with the request.
        val contentUrl = String.format(
            if (userVirtualConfigEntity.isDefault) defaultContentUrl else userConfigContentUrl,
            hostUrl, tenantKey, gameId
        )
        val params = HashMap<String, String>()
        params["id"] = userVirtualConfigEntity.id
        params["requestTime"] = System.currentTimeMillis().toString()
        params["signMethod"] = "hmac"
        signParams(params)
        WLLog.debug_d(logTAG, "getConfigContent:$contentUrl $params")
        HttpRequestFactory.defaultTimeoutHttpRequest
            .postJson(contentUrl, params, VirtualConfigContentCallback(this, userVirtualConfigEntity))
    }

    // ==================== 签名 ====================

    fun signParams(params: HashMap<String, String>) {
        try {
            // A null secret signs with an empty key. If signing throws, the trace is printed and
            // the request goes out without a sign entry.
            val sign = WLCGSignUtils.signRequest(params, secret ?: "", "hmac")
            params["sign"] = sign
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== 游戏生命周期 ====================

    override fun onGameExit(exitFlag: Boolean) {
        // Credentials are cleared outside the lock, and only the lists and the count are reset
        // under it. With the count at 0, any later postMergedConfigsIfDone call posts at once.
        hostUrl = null
        tenantKey = null
        secret = null
        userId = null
        synchronized(lock) {
            defaultConfigList = emptyList()
            userConfigList = emptyList()
            pendingRequests = 0
        }
    }

    override fun onGamePause() {}

    override fun onGameResume() {}

    override fun onGameStart(gse: GameSchemeEnum) {
        // If the service is absent, the fields keep their previous values.
        WLCGProtocolService.getService(GameParamProtocol::class.java)?.let {
            hostUrl = (it as GameParamImpl).gameParam.hostUrl
            tenantKey = it.gameParam.tenantKey
            secret = it.gameParam.secret
            userId = it.gameParam.userId
            gameId = it.gameParam.gameId
        }
        // The published list and content are reset before onFailed sends the new requests.
        WellLinkLiveData.mUserVCListNewLiveData.setValue(emptyList())
        WellLinkLiveData.mContentLiveData.setValue(null)
        onFailed()
    }
}
