package unnamed

import android.content.Context
import com.xiaomi.gamecenter.sdk.onlinelog.LoggerInfoProvider
import com.xiaomi.gamecenter.sdk.onlinelog.RuntimeLogger

/**
 * Real-time log kept per tag through the game-center RuntimeLogger: the first line of a tag opens
 * that tag's log file, flush ends it (its writer writes what is queued and hands the file to the
 * uploader), clear drops the tag's queued lines and ends it.
 */
class OnlineLogger {
    private val runtimeLogger: RuntimeLogger = RuntimeLogger.getInstance()

    fun init(context: Context, provider: LoggerInfoProvider) {
        runtimeLogger.init(context, provider)
    }

    fun log(tag: String, line: String) {
        if (runtimeLogger.getLogWriter(RuntimeLogger.DEFAULT, tag) == null) {
            runtimeLogger.start(tag)
        }
        runtimeLogger.appendLog(tag, line)
    }

    fun flush(tag: String) {
        runtimeLogger.logEnd(tag)
    }

    fun clear(tag: String) {
        runtimeLogger.getLogWriter(RuntimeLogger.DEFAULT, tag)?.lines?.clear()
        runtimeLogger.logEnd(tag)
    }
}
