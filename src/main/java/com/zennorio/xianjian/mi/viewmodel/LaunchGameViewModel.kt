package com.zennorio.xianjian.mi.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.ExternalLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.NodeQueueLength
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mmkv.PMMKV
import http.toRequestBody
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import unnamed.Logger
import network.ApiClient
import org.json.JSONArray
import org.json.JSONObject

suspend fun getGameConfigByLoading(
    gameConfigInfoLiveData: ExternalLiveData<ResponseResult<GameConfigInfo?>?>
) {
    val result = withContext(Dispatchers.IO) {
        supervisorScope {
            // A thrown request error is turned into a response by ApiException.handle, so the code
            // below always gets a result instead of an exception.
            runCatching {
                val token = GameManager.token()
                ApiClient.apiService.getGameConfig(token)
            }.onSuccess {
                Logger.setTag("HTTP_LOG")
                Logger.i("response $it")
            }.getOrElse {
                it.printStackTrace()
                Logger.setTag("HTTP_LOG")
                Logger.e("request error:" + it.message)
                ApiException.handle(it).toResponse()
            }
        }
    }
    //处理本地缓存
    if (result.code == 0 && result.data != null) {
        // The config is cached only when the code is 0 and data is present, so a failed request
        // leaves any earlier cached config in place.
        PMMKV.getInstance().getMmkv()?.encode(
            "game_config",
            GsonUtils.toJson(result.data)
        )
        result.data.let {
            GameManager.setGameConfig(it)
        }
        gameConfigInfoLiveData.postValue(result)
    } else {
        // The result is posted on failure too, so observers see error responses as well as
        // successes.
        gameConfigInfoLiveData.postValue(result)
    }
}

suspend fun getQueueState(nodeList: MutableList<NodeResultItem>) {
    // 根据延迟结果按升序排序
    Collections.sort(nodeList, object : Comparator<NodeResultItem?> {
        override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
            if (o1 == null || o2 == null) {
                return 0
            }
            return o1.pingResult - o2.pingResult // 按延迟结果升序排序
        }
    })
    val requestNode = JSONObject()
    val jsonArray = JSONArray()
    for (node in nodeList) {
        jsonArray.put(node.nodeId)
    }

    requestNode.put("nodes", jsonArray)
    val body = requestNode.toString().toRequestBody()
    Logger.log(requestNode.toString())
    val result = withContext(Dispatchers.IO) {
        supervisorScope {
            runCatching {
                val token = GameManager.token()
                ApiClient.apiService.getQueueLength(token, body)
            }.onSuccess {
                Logger.setTag("HTTP_LOG")
                Logger.i("response $it")
            }.getOrElse {
                it.printStackTrace()
                Logger.setTag("HTTP_LOG")
                Logger.e("request error:" + it.message)
                ApiException.handle(it).toResponse()
            }
        }
    }
    val queueInfoList = result.data
    // If the response fails or has no data, nodes keep their current queue values but are still
    // re-sorted below.
    if (!queueInfoList.isNullOrEmpty()) {
        val queueInfoMap = ArrayMap<String, NodeQueueLength>()
        for (queueInfo in queueInfoList) {
            queueInfoMap.put(queueInfo.node, queueInfo)
        }
        for (nodeItem in nodeList) {
            // Nodes missing from the response keep their current queue values.
            if (queueInfoMap.containsKey(nodeItem.nodeId)) {
                val queueInfo = queueInfoMap.get(nodeItem.nodeId)
                nodeItem.queueNumber = queueInfo?.waitingNum?.toInt() ?: 0
                nodeItem.nodeDisplayStatus = queueInfo?.nodeDisplayStatus ?: 1
                // VIP users wait only the member time. Others wait both times added: ordinary 30 +
                // member 20 = 50 seconds.
                if (GameManager.userInfo()?.isVip == true) {
                    nodeItem.needWaitSeconds = queueInfo?.memberNeedWaitSeconds ?: 0L
                } else {
                    nodeItem.needWaitSeconds = (queueInfo?.ordinaryNeedWaitSeconds
                        ?: 0L) + (queueInfo?.memberNeedWaitSeconds ?: 0L)
                }
            }
        }
    }
    // 按等待时间升序排序，等待时间相同时按延迟结果排序
    Collections.sort(nodeList, object : Comparator<NodeResultItem?> {
        override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
            if (o1 == null || o2 == null) {
                return 0
            }
            // Equal wait times fall back to ping, so 50s/10ms sorts before 50s/40ms.
            val comparison = (o1.needWaitSeconds - o2.needWaitSeconds)
            if (comparison == 0L) {
                return o1.pingResult - o2.pingResult
            }
            return comparison.toInt()
        }
    })
}
