/*
 * Caches one node per Wi-Fi SSID and vendor source in MMKV, and returns it only while its
 * timestamp is under two days old and a queue-state query shows zero queue. getCacheNode loads the
 * SSID into curSsid, which every key embeds, so it must run before the save methods or they are
 * skipped. The node and its timestamp sit under separate keys.
 */
package com.cloud.core

import android.text.TextUtils
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.request.Repository
import com.cloud.core.utils.mmkv.CoreMMKV
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.SsidHolder

class CacheNodeManager {

    /**
     * Empty when no SSID is available; then readCachedNode returns null and both save methods do
     * nothing.
     */
    var curSsid: String = ""
        private set

    /**
     * Returns the first item of the queue-state reply, not the cached item itself, and only when
     * that reply is non-empty with queueNumber 0; otherwise it returns null.
     */
    suspend fun cacheNode(gameId: String?, vendorSourceId: String?): NodeResultItem? {
        var selectNode: NodeResultItem? = null
        getCacheNode(vendorSourceId)?.let { item ->
            val list = ArrayList<NodeResultItem>()
            list.add(item)
            Logger.tag("CLOUD_CORE_LIB")
            Logger.debug("获取缓存节点 node=$item")
            CoroutineLauncher.withContextResult(
                Dispatchers.IO
            ) {
                // A null gameId is sent as an empty string.
                val queueList = Repository.instance.getQueueState(gameId ?: "", list)
                CoroutineLauncher.withContextResult(Dispatchers.Default) {
                    if (queueList.isNotEmpty() && queueList[0].queueNumber == 0) {
                        selectNode = queueList[0]
                    }
                }
            }
        }
        Logger.tag("CLOUD_CORE_LIB")
        Logger.debug("缓存的节点 selectNode = $selectNode")
        return selectNode
    }

    fun readCachedNode(vendorSourceId: String?): NodeResultItem? {
        if (TextUtils.isEmpty(curSsid)) {
            return null
        }
        // For SSID home and vendor v1 the key is cacheNode-home-v1; a null vendorSourceId appears
        // as the text null.
        val key = "cacheNode-${curSsid}-$vendorSourceId"
        return CoreMMKV.instance.mmkv?.decodeParcelable(key, NodeResultItem::class.java)
    }

    /**
     * 获取缓存的节点
     * wifi下用缓存的ssid 判断此wifi是否缓存过节点
     */
    fun getCacheNode(vendorSourceId: String?): NodeResultItem? {
        var cacheNode: NodeResultItem? = null
        // 获取缓存 ssid
        if (SsidHolder.isAvailable()) {
            curSsid = SsidHolder.ssid()
            Logger.tag("CLOUD_CORE_LIB")
            Logger.debug("getCacheNode curSSID = $curSsid,vendorSourceId=$vendorSourceId")
            if (isCacheValid(vendorSourceId)) {
                // 当前ssid的缓存 并且符合条件的
                cacheNode = readCachedNode(vendorSourceId)
            }
        } else {
            curSsid = ""
        }
        Logger.tag("CLOUD_CORE_LIB")
        Logger.debug("获取缓存节点: $cacheNode")
        // A node without a non-empty nodeId counts as no cache.
        return if (cacheNode?.nodeId?.isNotEmpty() == true) {
            cacheNode
        } else null
    }

    fun isCacheValid(vendorSourceId: String?): Boolean {
        val key = "cacheSsid-${curSsid}-$vendorSourceId"
        var time = CoreMMKV.instance.mmkv?.decodeLong(key, 0L) ?: 0L
        // The window is 2*24*60*60*1000 = 172,800,000 ms, so a stamp saved at T is accepted
        // through T+172,800,000; a missing stamp reads as 0 and fails.
        return time != 0L && ((System.currentTimeMillis() - time) <= 2 * 24 * 60 * 60 * 1000L)
    }

    fun saveCacheNode(vendorSourceId: String, nodeResult: NodeResultItem?) {
        if (TextUtils.isEmpty(curSsid)) {
            return
        }
        val key = "cacheNode-${curSsid}-${vendorSourceId}"
        Logger.tag("CLOUD_CORE_LIB")
        Logger.debug("更新缓存节点: curSSID = $curSsid ,vendorSourceId=$vendorSourceId, nodeResult=$nodeResult")
        CoreMMKV.instance.mmkv?.encode(key, nodeResult)

    }

    /**
     * Starts the two-day window that isCacheValid checks; without this call a saved node is never
     * read.
     */
    fun saveSsidCacheTime(vendorSourceId: String) {
        if (TextUtils.isEmpty(curSsid)) {
            return
        }
        val key = "cacheSsid-${curSsid}-$vendorSourceId"
        Logger.tag("CLOUD_CORE_LIB")
        Logger.debug("更新SSID缓存时间: curSSID = $curSsid,vendorSourceId=$vendorSourceId")
        CoreMMKV.instance.mmkv?.encode(key, System.currentTimeMillis())
    }

    companion object {
        @JvmStatic fun getInstance(): CacheNodeManager = instance
        @JvmStatic fun getInstanceLazy(): CacheNodeManager = instance
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CacheNodeManager() }
        @get:JvmName("instance") val instance: CacheNodeManager by instanceLazy
    }

}
