/*
 * Handles the start-game response. On success it records session info, ends queueing, advances
 * status, starts video and notifies the listener. On failure it passes the code and message to the
 * listener. An outcome event is tracked in both cases.
 */
package com.cloud.core

import android.util.ArrayMap
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.CustomData
import com.cloud.core.bean.GameStartBean
import com.cloud.core.interfaces.LoadGameStatus
import unnamed.Logger
import unnamed.ReportValues

fun readyStartGameResult(result: ApiResponse<GameStartBean>,
                         customData: CustomData,
                         vendorSourceId: String,
                         engineImpl: WLEngineImpl
) {
    if (result.isSuccess()) {
        Environment.INSTANCE.updateSessionInfo(
            customData.weilingSessionId,
            vendorSourceId,
            engineImpl.bestNode?.nodeId ?: customData.weilingNodeId
        )
        //加载游戏成功后
        engineImpl.queueing = false
        engineImpl.advanceStatus()
        Logger.setTag("CLOUD_CORE_LIB")
        Logger.logWithTag("加载游戏成功，主动取消排队，防止中间过程用户主动切换节点触发排队流程")
        engineImpl.startVideo()
        val listener = engineImpl.statusListener
        listener?.onLoadGameStatus(LoadGameStatus.STATUS_SUCCESS, result.data, customData)
    } else {
        Logger.setTag("CLOUD_CORE_LIB")
        Logger.logWithTag("开始游戏接口失败，code = ${result.code},msg = ${result.message}")
        val listener = engineImpl.statusListener
        listener?.onLoadGameStatus(LoadGameStatus.STATUS_FAILED, code = result.code, msg = result.message)
    }

    // Success is converted through ReportValues, and the raw result code is sent even when the
    // call succeeded.
    engineImpl.eventTracker.reportStartGameYunWan(ArrayMap<String, String>().apply {
        put("is_success", ReportValues.fromBoolean(result.isSuccess()).toString())
        put("error_code", result.code.toString())
    })

}
