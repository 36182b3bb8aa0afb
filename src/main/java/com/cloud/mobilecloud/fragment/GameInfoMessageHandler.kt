/*
 * Turns an incoming JSON string into a RemoteCameraMsg and hands it to requestCameraAndShow on the
 * IO dispatcher.
 */
package com.cloud.mobilecloud.fragment

import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.RemoteCameraMsg
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun GameRunningFragment.handleGameInfoMessage(message: String?) {
    val gameInfo = message?.let {
        // Obtains the shared Gson instance before parsing.
        GsonUtils.getGson()
        try {
            GsonUtils.fromJson<RemoteCameraMsg?>(it, RemoteCameraMsg::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed JSON is logged and becomes null, as does a null message, so no camera
            // request follows.
            null
        }
    }
    CoroutineLauncher.withContextResult(Dispatchers.IO) {
        gameInfo?.let { requestCameraAndShow(it) }
    }
}
