/*
 * Decodes incoming bytes as JSON into a PipeBaseDataBean and passes it on the main thread to the
 * hosting GameContainerActivity's launchGame. Parse failures are printed and become null, and that
 * null is still passed on.
 */
package com.cloud.mobilecloud.fragment

import com.blankj.utilcode.util.GsonUtils
import com.cloud.core.bean.PipeBaseDataBean
import com.cloud.mobilecloud.activity.GameContainerActivity
import unnamed.CoroutineLauncher
import unnamed.Logger
import kotlinx.coroutines.Dispatchers

internal suspend fun GameRunningFragment.handleGameData(byteArray: ByteArray) {
    // Makes sure the shared Gson instance exists before parsing
    GsonUtils.getGson()
    // String(byteArray) uses the platform default charset, which is UTF-8 on Android.
    val json = String(byteArray)
    val pipeBaseDataBean = try {
        GsonUtils.fromJson(json, PipeBaseDataBean::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    Logger.log("pipDataBean: $pipeBaseDataBean")
    CoroutineLauncher.withContextResult(Dispatchers.Main) {
        val activity = this@handleGameData.activity
        // If the fragment is detached or hosted by another activity, nothing is launched.
        if (activity is GameContainerActivity) {
            activity.launchGame(pipeBaseDataBean)
        }
    }

}
