/*
 * Fetches the device's public IP details by downloading JSON from a fixed endpoint and parsing it
 * with Gson into PublicIpInfo. There are two entry points. execute runs the request on a new
 * thread and posts the result to a main-thread callback. getIp suspends on the IO dispatcher
 * instead. Any failure yields null rather than an exception.
 */
package com.zennorio.xianjian.mi.task

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.PublicIpInfo
import com.zennorio.xianjian.mi.utils.UrlBuilder
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicIpTask : Runnable {
    /**
     * Set by execute before the worker thread starts, and read on the main thread when the result
     * is delivered.
     */
    private var resultCallback: ResultCallback? = null

    interface ResultCallback {
        fun onResult(result: PublicIpInfo?)
    }

    fun execute(callback: ResultCallback) {
        resultCallback = callback
        // Each call starts a fresh thread but overwrites the single callback field, so a later
        // execute redirects any result still in flight to the newer callback.
        thread(start = true) { this.run() }
    }

    override fun run() {
        var result: PublicIpInfo? = null
        try {
            val url = UrlBuilder.instance.build(ZONE_URL)
            result = GsonUtils.fromJson(URL(url).readText(), PublicIpInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The post runs even when the request threw, so the callback is invoked on the main looper
        // with null on failure.
        Handler(Looper.getMainLooper()).post { this.deliverResult(result) }
    }

    suspend fun getIp(): PublicIpInfo? {
        // Moves the blocking download off the caller's dispatcher, so it can be awaited from
        // main-thread coroutines.
        return withContext(Dispatchers.IO) { fetchPublicIpInfo() }
    }

    @WorkerThread
    fun fetchPublicIpInfo(): PublicIpInfo? {
        try {
            val url = UrlBuilder.instance.build(ZONE_URL)
            return GsonUtils.fromJson(URL(url).readText(), PublicIpInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun deliverResult(result: PublicIpInfo?) {
        if (resultCallback != null) {
            resultCallback!!.onResult(result)
        }
    }

    companion object {
        const val ZONE_URL: String = "https://api.bilibili.com/x/web-interface/zone"
    }
}
