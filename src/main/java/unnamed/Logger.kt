package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one logger. Each message goes to every adapter given to [setup] whose
 * [LogAdapter.isEnabled] accepts its tag and level. [tag], [setTag] and [setScene] set the tag
 * of the next message on this thread only; after it the default tag applies again.
 */
object Logger {

    private const val DEFAULT_TAG = "CLOUD_GAME"

    abstract class LogAdapter {
        open fun isEnabled(tag: String?, level: Int): Boolean = true

        abstract fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
    }

    private val adapters = CopyOnWriteArrayList<LogAdapter>()
    private val nextTag = ThreadLocal<String?>()

    @JvmStatic
    fun setup(vararg logAdapters: LogAdapter) {
        adapters.clear()
        adapters.addAll(logAdapters)
    }

    @JvmStatic
    fun tag(tag: String?): Logger {
        nextTag.set(tag)
        return this
    }

    @JvmStatic
    fun setTag(tag: String?) {
        nextTag.set(tag)
    }

    @JvmStatic
    fun setScene(scene: String?) {
        nextTag.set(scene)
    }

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun print(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun printLog(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun logWithTag(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun logName(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun logEvent(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun logInfo(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun record(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

    @JvmStatic
    fun v(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)

    @JvmStatic
    fun verbose(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)

    @JvmStatic
    fun trace(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    @JvmStatic
    fun d(throwable: Throwable?) = write(Log.DEBUG, throwable, null, emptyArray())

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    @JvmStatic
    fun e(throwable: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, throwable, message, args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)

    @JvmStatic
    fun error(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())

    @JvmStatic
    fun error(throwable: Throwable?, message: String?, vararg args: Any?) = write(Log.ERROR, throwable, message, args)

    @JvmStatic
    fun exception(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())

    @JvmStatic
    fun logException(throwable: Throwable?) = write(Log.ERROR, throwable, null, emptyArray())

    @JvmStatic
    fun a(message: String?, vararg args: Any?) = write(Log.ASSERT, null, message, args)

    private fun write(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        val tag = nextTag.get() ?: DEFAULT_TAG
        nextTag.remove()
        var text = if (message != null && args.isNotEmpty()) {
            try {
                String.format(message, *args)
            } catch (e: java.util.IllegalFormatException) {
                message + " " + args.joinToString()
            }
        } else {
            message ?: ""
        }
        if (throwable != null) {
            val trace = Log.getStackTraceString(throwable)
            text = if (text.isEmpty()) trace else text + "\n" + trace
        }
        if (text.isEmpty()) {
            text = "Empty/NULL log message"
        }
        for (adapter in adapters) {
            if (adapter.isEnabled(tag, priority)) {
                adapter.log(priority, tag, text, throwable)
            }
        }
    }
}
