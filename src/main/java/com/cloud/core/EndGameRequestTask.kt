/*
 * Sends an end-game request for uuid and gId through Repository. Its JSON body holds device info,
 * the global session and vendor ids, and the current wall-clock milliseconds as startTimestamp.
 */
package com.cloud.core

import com.cloud.core.request.Repository

import unnamed.DeviceInfoHelper
import unnamed.toJsonBody

import org.json.JSONObject

/**
 * 发送结束游戏请求
 */
internal suspend fun endGameRequestTask(uuid: String, gId: String) {
    val queueParams = JSONObject()
    queueParams.put("__device__", DeviceInfoHelper.buildDeviceInfo())
    queueParams.put("sessionId", Environment.INSTANCE.globals.sessionId)
    queueParams.put("vendorId", Environment.INSTANCE.globals.vendorId)
    queueParams.put("startTimestamp", System.currentTimeMillis())
    Repository.instance.endGame(
        uuid,
        gId, toJsonBody(queueParams.toString())
    )
}
