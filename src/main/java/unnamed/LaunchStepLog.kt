package unnamed

import android.os.SystemClock

/**
 * Log of the launch steps: each step with the time since the previous one.
 */
object LaunchStepLog {

    private var lastStepTime = SystemClock.elapsedRealtime()

    @JvmStatic
    fun record(step: String) {
        val now = SystemClock.elapsedRealtime()
        Logger.info("launch step: $step (+${now - lastStepTime} ms)")
        lastStepTime = now
    }
}
