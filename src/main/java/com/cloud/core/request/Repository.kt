/*
 * Wraps the shared API service in suspend calls that all go through executeHttp, and ranks nodes
 * by their queue state. getQueueState sorts the nodes by ping, posts their ids to fetch queue
 * lengths, and copies the matching queue data onto each node. It then sorts the nodes again by
 * wait time and ping. The companion object exposes a single, lazily built instance.
 */
package com.cloud.core.request

import android.util.ArrayMap

import com.cloud.common.net.base.BaseRepository
import com.cloud.core.Environment
import com.cloud.core.bean.NodeQueueLength
import com.cloud.core.bean.NodeResultItem

import java.util.Collections

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ZennoRioApi
import unnamed.Logger
import unnamed.toJsonBody

class Repository : BaseRepository() {

    /**
     * Resolved on first use, so CloudServerClient.service is read only when the first request
     * runs.
     */
    private val mService: ZennoRioApi by lazy {
        CloudServerClient.service
    }

    suspend fun getUserInfo(base64Uuid: String, gameId: String) = executeHttp { mService.getUserInfoV2(base64Uuid, gameId) }
    suspend fun getQueueResource(gameId: String, json: RequestBody) = executeHttp { mService.getQueueResource(gameId, json) }
    suspend fun billing(userId: String, gameId: String, json: RequestBody) = executeHttp { mService.submitBilling(userId, gameId, json) }
    suspend fun clear(base64Uuid: String) = executeHttp { mService.clearUserQueue(base64Uuid) }
    suspend fun clearAll(base64Uuid: String) = executeHttp { mService.clearAllUserQueues(base64Uuid) }
    suspend fun startGame(userId: String, gameId: String, json: RequestBody) = executeHttp { mService.startGame(userId, gameId, json) }
    suspend fun endGame(userId: String, gameId: String, json: RequestBody) = executeHttp { mService.endGame(userId, gameId, json) }
    suspend fun gameQueueExit(gameId: String, connectionId: String) = executeHttp { mService.quitQueue(gameId, connectionId) }
    suspend fun gameQueueSuccessBack(gameId: String, connectionId: String) = executeHttp { mService.backGame(gameId, connectionId) }

    /**
     * 获取队列状态
     */
    suspend fun getQueueState(gameId: String, nodeList: MutableList<NodeResultItem>): MutableList<NodeResultItem> {

        // Sorting puts the node ids into the request body in ping order; the sort works in place,
        // so the caller's list is reordered too.
        Collections.sort(nodeList, PingComparator())

        val bodyJsonObject = JSONObject()
        val jsonA = JSONArray()
        for (node in nodeList) {
            jsonA.put(node.nodeId)
        }
        // The body has the form {"nodes": [id1, id2, ...]}.
        bodyJsonObject.put("nodes", jsonA)

        val body = toJsonBody(bodyJsonObject.toString())
        Logger.log(bodyJsonObject.toString())
        val result = executeHttp { mService.getNodeQueueLengths(gameId, body) }

        val queueNodes = result.data
        // If the data is null or empty, the nodes keep their current queue fields and are only
        // sorted again.
        if (queueNodes?.isNotEmpty() == true) {
            val localNodes = ArrayMap<String, NodeQueueLength?>()

            // Indexes the results by node id for lookup; if an id repeats, the last entry wins.
            for (st in queueNodes) {
                localNodes[st.node] = st
            }
            for (node in nodeList) {
                // Nodes missing from the response are left unchanged.
                if (localNodes.containsKey(node.nodeId)) {
                    val st = localNodes[node.nodeId]
                    // A missing entry gives a queue number of 0 and a display status of 1.
                    node.queueNumber = (st?.waitingNum ?: 0).toInt()
                    node.nodeDisplayStatus = (st?.nodeDisplayStatus ?: 1)
                    // When initialized, only the member wait counts; otherwise the ordinary and
                    // member waits add up, e.g. 120 + 30 gives 150 seconds.
                    if (Environment.INSTANCE.initialized)
                        node.needWaitSeconds = st?.memberNeedWaitSeconds ?: 0
                    else node.needWaitSeconds = (st?.ordinaryNeedWaitSeconds
                        ?: 0) + (st?.memberNeedWaitSeconds ?: 0)
                }
            }
        }

        // 优先按照等待时间排序，然后再按照ping排序
        Collections.sort(nodeList, WaitTimeComparator())

        return nodeList
    }

    companion object {
        @JvmStatic fun getInstance(): Repository = instance
        /**
         * Built once, under a lock, on first access; getInstance and the instance property both
         * return this object.
         */
        private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Repository() }
        @get:JvmName("instance") val instance: Repository
            get() = repository

    }
}
