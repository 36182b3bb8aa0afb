/*
 * Reports bandwidth to the engine's status listener. On code 0 it logs the time since
 * engine.startTime, parses data as a NodeBodyList and passes on its bandwidth. On any other code
 * it calls onBandWidthStatus with no argument.
 */
package com.cloud.core

import android.os.SystemClock

import com.cloud.core.bean.NodeBodyList

import unnamed.Logger
import unnamed.GsonHelper

/**
 * 获取带宽
 */
internal class BandWidthCallback(
    private val engine: WLEngineImpl
) : Function3<Int, String?, String?, Unit> {

    override fun invoke(code: Int, message: String?, data: String?) {
        if (code == 0) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.log("获取带宽成功 耗时=" + (SystemClock.elapsedRealtime() - engine.startTime))
            if (data != null) {
                val nodeBodyList = try {
                    GsonHelper.getGson().fromJson(data, NodeBodyList::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A parse failure or null bandwidth reports 0.0, while null data reports nothing.
                engine.statusListener?.onBandWidthStatus(nodeBodyList?.bandwidth ?: 0.0)
            }
        } else {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.log("获取带宽失败")
            engine.statusListener?.onBandWidthStatus()
        }
    }
}
