/*
 * Turns a finished speed test into its next step. engine.dealNodeList produces the node list,
 * which is traced and reported to the status listener. The first node is then offered for manual
 * choice, flagged as high delay, or queued through engine.startQueue. An empty list reports
 * CODE_SPEED_EMPTY_NODE with errorMsg and a failure trace carrying errorCode.
 */
package com.cloud.core

import android.util.ArrayMap

import com.cloud.core.bean.NodeBodyList
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.utils.AppActivityManager

import unnamed.Logger

/**
 * 测速完成，选择最优节点
 */
internal suspend fun dealSpeedTestResultTask(
    engine: WLEngineImpl,
    nodeBodyList: NodeBodyList?,
    errorMsg: String?,
    errorCode: Int
) {
    // Element 0 of this list is used as the selected node in every branch below.
    val nodeList =
        engine.dealNodeList(nodeBodyList)
    if (nodeList.isNotEmpty()) {
        val successMap = ArrayMap<String, String>()
        successMap.put("is_success", "1")
        successMap.put("error_code", "0")
        successMap.put("speed_jump", "1")
        engine.eventTracker.reportNodeListTrace(successMap)
        engine.advanceStatus()
        Logger.tag("CLOUD_CORE_LIB")
        Logger.log("测速完成 选择最优节点 nodeList = $nodeList}")
        engine.statusListener?.onSpeedTestStatus(
            SpeedStatus.CODE_SPEED_COMPLETE,
            nodeList = nodeList,
            selectNode = nodeList[0]
        )
        //最优节点延迟不低于100ms,弹框让用户选择节点
        val selectedNode = nodeList[0]
        val ping = selectedNode.pingResult
        // Example: ping 120 with two nodes and a started activity shows the picker and returns.
        // Ping 120 with one node skips it, and since 120 is not above 350 it goes straight to
        // queueing.
        if (ping >= 100 && nodeList.size > 1 && AppActivityManager.getInstance().hasStartedActivity()) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.log("最优节点延迟高 弹出节点选择弹窗")
            engine.statusListener?.onSpeedTestStatus(
                SpeedStatus.CODE_SHOW_SELECT_LIST,
                selectNode = selectedNode,
                nodeList = nodeList
            )
            return
        }
        //延迟大于350， 判定为延迟太高，弹窗提示用户
        if (ping > 350) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.log("最优节点延迟高 弹高延迟弹窗")
            engine.statusListener?.onSpeedTestStatus(
                SpeedStatus.CODE_NODE_HIGH_DELAY,
                selectNode = selectedNode,
                nodeList = nodeList
            )
            return
        }
        engine.statusListener?.onSpeedTestStatus(
            SpeedStatus.CODE_SPEED_BEST_NODE_QUEUE,
            selectNode = selectedNode
        )
        engine.startQueue(selectedNode)
    } else {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.log("测速失败 节点列表为空")
        engine.statusListener?.onSpeedTestStatus(
            SpeedStatus.CODE_SPEED_EMPTY_NODE,
            message = errorMsg
        )
        val failureMap = ArrayMap<String, String>()
        failureMap.put("is_success", "0")
        failureMap.put("error_code", errorCode.toString())
        failureMap.put("speed_jump", "1")
        engine.eventTracker.reportNodeListTrace(failureMap)
    }

}
