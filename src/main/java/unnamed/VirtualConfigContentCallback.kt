/*
 * Handles the HTTP response for a user's virtual-controller config content. On success it copies
 * the config entity's fields into a content entity through a JSON round trip, adds the returned
 * content, posts it to the shared LiveData, and caches it under a key built from tenant and game.
 * On failure it loads the cached copy for the same key and posts that, then always reports the
 * error through the host.
 */
package unnamed

import com.eldanex.http.HttpCallBackImpl
import com.obrevo.http.WLHttpBase
import com.obrevo.solid.entity.UserVirtualConfigContentEntity
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.obrevo.solid.livedata.WellLinkLiveData
import com.eldanex.storage.StorageProtol
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog

class VirtualConfigContentCallback(
    private val host: PriraTroRequest,
    private val configEntity: UserVirtualConfigEntity
) : HttpCallBackImpl<WLHttpBase<String>>() {
    /**
     * A response whose data field is null is only logged; nothing is posted or cached.
     */
    override fun onSuccess(data: WLHttpBase<String>) {
        WLLog.debug_d(host.logTAG, "getConfigContent:$data")
        (data.data as String?)?.also { content ->
            val configEntity = configEntity
            val that = host
            // Serializing the config and parsing it as the content type copies the fields the two
            // classes share.
            val contentEntity = GsonUtils.parseObject(
                GsonUtils.toJSONString(configEntity),
                UserVirtualConfigContentEntity::class.java
            )
            contentEntity.content = content
            // 设置配置内容
            WellLinkLiveData.mContentLiveData.postValue(contentEntity)
            that.storage?.apply {
                // Null parts of the key fall back to fixed words. For example, a null tenantKey
                // with gameId "g1" gives "VC_Content_unknownTenant_g1", the same key onFail reads.
                val key = "VC_Content_" + "${that.tenantKey ?: "unknownTenant"}_${that.gameId ?: "unknownGame"}"
                val entity = GsonUtils.toJSONString(contentEntity)
                // If the host has no storage, the content is posted but not cached.
                save(key, entity)
            }
        }
    }

    override fun onFail(code: Int, msg: String) {
        WLLog.d(host.logTAG, "${GsonUtils.toJSONString(configEntity)} getConfigContent fail:$code $msg")
        // 读取缓存的配置内容
        val configContent =
            host.storage?.getString("VC_Content_${"${host.tenantKey ?: "unknownTenant"}_${host.gameId ?: "unknownGame"}"}", "")
        // A missing storage, a missing key or an empty stored string skips the cache; a parse
        // exception is caught and printed.
        if (!configContent.isNullOrEmpty()) {
            try {
                val entity = GsonUtils.parseObject(configContent, UserVirtualConfigContentEntity::class.java)
                if (null != entity) {
                    WellLinkLiveData.mContentLiveData.postValue(entity)
                    WLLog.d(host.logTAG, "loaded content from cache for id:${configEntity.id}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The error is reported even when cached content was loaded and posted.
        host.reportError("requestVCConfigContent", "getUserConfigContent", code, msg)
    }
}
