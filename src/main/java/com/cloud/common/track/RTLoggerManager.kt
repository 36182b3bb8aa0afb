/*
 * Wraps one lazily created OnlineLogger behind a single shared instance. init must run first;
 * until it does, flush, log and clear return without touching the logger. log stamps each message
 * with the local time before passing it on.
 */
package com.cloud.common.track

import android.content.Context
import com.xiaomi.gamecenter.sdk.onlinelog.LoggerInfoProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.OnlineLogger

class RTLoggerManager private constructor() {
    private var initialized: Boolean = false
    private val dateFormat by lazy { SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault()) }

    private val logger by lazy { OnlineLogger() }

    fun init(context: Context, provider: LoggerInfoProvider) {
        // Later calls are ignored, so the first context and provider stay in use.
        if (!initialized) {
            logger.init(context, provider)
            initialized = true
        }
    }

    fun flush(tag: String) {
        if (!initialized) return
        logger.flush(tag)
    }

    fun log(tag: String, message: String) {
        if (!initialized) return
        // The message goes out as the formatted time, then " : ", then the text.
        dateFormat.format(Date()).also {
            logger.log(tag, "$it : $message")
        }
    }

    fun clear(tag: String) {
        if (!initialized) return
        logger.clear(tag)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: RTLoggerManager
            get() = Holder.instance

        // Callers reach the one instance under both names.
        @JvmStatic
        fun getInstance(): RTLoggerManager = Holder.instance
    }

    /**
     * The instance is created on first access to Holder.
     */
    private object Holder {
        val instance = RTLoggerManager()
    }
}
