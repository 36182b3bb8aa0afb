/*
 * Gives one lazily created manager that sends a fixed broadcast action through the app instance
 * and owns an inner receiver. On receipt the receiver logs a message, then calls getService in a
 * try, adding a failure log only if that call throws.
 */
package com.welbenia.common.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.App
import unnamed.CloudService
import unnamed.Logger

class CloudPluginManager {

    companion object {
        @JvmStatic fun getInstance(): CloudPluginManager = instance
        private const val TAG = "CloudPluginManager"

        /**
         * SYNCHRONIZED lazy, so concurrent first calls still build one manager.
         */
        @get:JvmName("instance") val instance: CloudPluginManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CloudPluginManager() }
    }

    fun getService(): CloudService? {
        return null
    }

    private fun logMessage(s: String) {
        Logger.tag(TAG)
        Logger.log(s)
    }

    fun sendPluginBroadcast() {
        val intent = Intent("com.zennorio.plugin.MainProcess")
        App.INSTANCE.sendBroadcast(intent)
    }



    /**
     * Inner, so each receiver is bound to a manager and can use its private logMessage.
     */
    inner class CloudReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            logMessage("打开客服反馈页面")
                try {
                    getService()
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("打开客服反馈页面 失败")
                }
        }
    }

}
