/*
 * Handles the response of a config content request for one config entity. On success, the returned
 * string goes into a content entity copied from configEntity, which is posted to
 * WellLinkLiveData.mContentLiveData. The string is also saved under a key built from the
 * repository's tenant key and game id. On failure, the same key is read back and any non-empty
 * cached content is posted the same way. The failure is then reported as a JSON message.
 */
package unnamed

import com.eldanex.http.HttpCallBackImpl
import com.obrevo.http.WLHttpBase
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity.UserVirtualConfigContentEntity
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.obrevo.solid.livedata.WellLinkLiveData
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import org.json.JSONObject

/**
 * Callback of getUserConfigContent; falls back to the cached content when the request fails.
 *
 * @param configEntity the config whose content is requested
 */
class VirtualConfigCallback(
    private val repository: PriraTroRequest2,
    private val configEntity: UserVirtualConfigEntity
) : HttpCallBackImpl<WLHttpBase<String>>() {

    override fun onFail(code: Int, msg: String) {
        WLLog.d(repository.logTag, "getConfigContent fail:$code $msg")
        val storage = repository.storageProtocol
        if (storage != null) {
            // Built with the same format and arguments as the key written in onSuccess, so content
            // saved there is found here.
            val contentKey = String.format(repository.contentCacheKeyFormat, repository.tenantKey, repository.gameId)
            val cacheConfigContent = storage.getString(contentKey)
            if (null != cacheConfigContent) {
                WLLog.d(repository.logTag, "cacheConfigContent:$cacheConfigContent")
                if (cacheConfigContent.isNotEmpty()) {
                    // The JSON round trip copies configEntity's fields into a new content entity.
                    // A null or empty cache posts nothing.
                    val configContentEntity = GsonUtils.parseObject(GsonUtils.toJSONString(configEntity), UserVirtualConfigContentEntity::class.java)
                    configContentEntity.setContent(cacheConfigContent)
                    WellLinkLiveData.mContentLiveData.postValue(configContentEntity)
                }
            }
        }
        // The error report is sent whether or not cached content was posted.
        val controlInputErrorJson = JSONObject().apply {
            put("type", "requestVCConfigContent")
            put("class", javaClass.name)
            put("methodName", "getUserConfigContent")
            put("errorCode", code)
            put("errorMsg", msg)
        }
        GameMessageSender.sendJsonMessage(controlInputErrorJson, WLCGStartService.getInstance(), 6998)
    }

    override fun onSuccess(data: WLHttpBase<String>) {
        WLLog.debug_d(repository.logTag, "getConfigContent:$data")
        // Null data posts nothing and leaves the cache unchanged.
        val content = data.data as String?
        content?.let {
            val configContentEntity = GsonUtils.parseObject(GsonUtils.toJSONString(configEntity), UserVirtualConfigContentEntity::class.java)
            configContentEntity.setContent(content)
            WellLinkLiveData.mContentLiveData.postValue(configContentEntity)
            val storage = repository.storageProtocol
            if (storage != null) {
                val contentKey = String.format(repository.contentCacheKeyFormat, repository.tenantKey, repository.gameId)
                // Overwrites the previous cached content for this tenant key and game id.
                storage.save(contentKey, content)
            }
        }
    }
}
