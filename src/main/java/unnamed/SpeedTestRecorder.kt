package unnamed

import android.os.SystemClock

/**
 * Keeps the last node speed test result (the SDK's node JSON) and when it was taken, and when the
 * queue on its best node started, so the speed test behind a queue can be looked at later.
 */
object SpeedTestRecorder {
    @Volatile
    var lastResult: String? = null
        private set

    @Volatile
    var recordTime: Long = -1L
        private set

    @Volatile
    var queueStartTime: Long = -1L
        private set

    fun record(data: String?) {
        lastResult = data
        recordTime = SystemClock.elapsedRealtime()
        queueStartTime = -1L
    }

    fun onQueueStart() {
        queueStartTime = SystemClock.elapsedRealtime()
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("queue start, speed test taken ${if (recordTime < 0) -1 else queueStartTime - recordTime} ms before")
    }
}
