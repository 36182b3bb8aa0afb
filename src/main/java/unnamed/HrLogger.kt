package unnamed

import android.util.Log

/**
 * Prints every message of every tag and level to logcat.
 */
class HrLogger : Logger.LogAdapter() {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        Log.println(priority, tag, message)
    }
}
