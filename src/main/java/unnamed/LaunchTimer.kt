/*
 * Process-wide stopwatch where markStart records wall-clock millis and logElapsed logs the
 * milliseconds since then under the LaunchTimer tag.
 */
package unnamed

import android.util.Log

object LaunchTimer {
    private var startTime: Long = 0

    /**
     * 记住开始时间
     */
    fun markStart() {
        startTime = System.currentTimeMillis()
    }

    fun logElapsed(title: String) {
        // If markStart was never called, startTime is 0 and this logs the full current epoch time.
        val spend = System.currentTimeMillis() - startTime
        Log.d("LaunchTimer", "$title | time: $spend")
    }
}
