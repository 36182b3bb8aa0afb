/*
 * Loads virtual key-mapping configs for a game over HTTP. onGameStart copies connection fields
 * from the registered GameParamImpl, resets the two LiveData values and calls onFailed, which
 * posts a signed default-list request answered through UserConfigListCallback. onConfigLoaded then
 * posts a signed request for one config's content with a VirtualConfigCallback, choosing the
 * default or user endpoint by config.isDefault. onGameExit clears the connection fields.
 */
package unnamed

import com.obrevo.http.HttpRequestFactory
import com.obrevo.protocol.impl.UserConfigListCallback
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
import java.io.IOException

class PriraTroRequest2 : VirtualConfigListener, IGameLife {
    internal val logTag = WLCGTAGUtils.buildLogTAG("VCRequest")

    /**
     * Each format takes the host URL, tenant key and game id in that order; a null field is
     * formatted as the text "null" by String.format.
     */
    private val defaultListUrlFormat = "%s/sdkapi/keyMapping/defaultList/%s/%s"
    private val defaultContentUrlFormat = "%s/sdkapi/keyMapping/defaultContent/%s/%s"
    private val saveConfigUrlFormat = "%s/sdkapi/keyMapping/saveUserConfig/%s/%s"
    private val updateConfigUrlFormat = "%s/sdkapi/keyMapping/updateUserConfig/%s/%s"
    private val userConfigContentUrlFormat = "%s/sdkapi/keyMapping/userConfigContent/%s/%s"
    private val deleteConfigUrlFormat = "%s/sdkapi/keyMapping/deleteUserConfig/%s/%s"

    internal val configCacheKeyFormat = "vcConfig-%s-%s"
    internal val contentCacheKeyFormat = "vcContent-%s-%s"

    var hostUrl: String? = null
    var tenantKey: String? = null
    var secret: String? = null
    var gameId: String? = null
    var userId: String? = null
    init {
        WLLog.d(logTag, "init")
    }

    /**
     * Created on first read from WLCGStartService.appContext under the name "game_vc_config";
     * while appContext is null the getter returns null and tries again on the next read.
     */
    var storageProtocol: StorageProtol? = null
        get() {
            if (field == null) {
                WLCGStartService.appContext?.let {
                    field = WLStorageFactory.getInstance().getStorageProtocol(it, "game_vc_config")
                }
            }
            return field
        }

    override fun onFailed() {
        val url = String.format(defaultListUrlFormat, hostUrl, tenantKey, gameId)
        val param = HashMap<String, String?>()
        // The sign is computed from the map as it stands, before the sign entry itself is added.
        param["userId"] = userId ?: ""
        param["requestTime"] = System.currentTimeMillis().toString()
        param["signMethod"] = "hmac"
        try {
            param["sign"] = WLCGSignUtils.signRequest(param, secret ?: "", "hmac")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        WLLog.debug_d(logTag, "getDefaultConfigList:$url $param")
        HttpRequestFactory.defaultTimeoutHttpRequest
            .postJson(url, param, UserConfigListCallback(this))
    }

    override fun onConfigLoaded(config: UserVirtualConfigEntity) {
        val contentUrl = String.format(
            if (config.isDefault) defaultContentUrlFormat else userConfigContentUrlFormat,
            hostUrl,
            tenantKey,
            gameId
        )
        val contentParam = HashMap<String, String?>()
        contentParam["id"] = config.id
        contentParam["requestTime"] = System.currentTimeMillis().toString()
        contentParam["signMethod"] = "hmac"
        try {
            contentParam["sign"] = WLCGSignUtils.signRequest(contentParam, secret ?: "", "hmac")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        WLLog.debug_d(logTag, "getConfigContent:$contentUrl $contentParam")
        HttpRequestFactory.defaultTimeoutHttpRequest
            .postJson(contentUrl, contentParam, VirtualConfigCallback(this, config))
    }

    override fun onGamePause() {

    }

    override fun onGameResume() {
    }

    /**
     * If no service is registered, the old fields are kept and the request is still sent with
     * them.
     */
    override fun onGameStart(scheme: GameSchemeEnum) {
        val paramService =
            WLCGProtocolService.getService(GameParamProtocol::class.java) as GameParamImpl?
        paramService?.let {
            hostUrl = it.gameParam.hostUrl
            tenantKey = it.gameParam.tenantKey
            secret = it.gameParam.secret
            userId = it.gameParam.userId
            gameId = it.gameParam.gameId
        }
        // These assignments use LiveData.setValue, which must run on the main thread.
        WellLinkLiveData.mUserVCListLiveData.value = emptyList()
        WellLinkLiveData.mContentLiveData.value = null
        onFailed()
    }

    override fun onGameExit(forceExit: Boolean) {
        // gameId is not cleared, and the next onGameStart replaces it only when a GameParamImpl is
        // found.
        tenantKey = null
        secret = null
        hostUrl = null
        userId = null
    }
}
