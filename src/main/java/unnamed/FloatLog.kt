package unnamed

import android.util.Log

/**
 * Log of the floating windows.
 */
object FloatLog {
    private const val TAG = "FloatWindow"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
