package unnamed

import android.os.CountDownTimer

/**
 * Countdown of totalMillis that ticks every intervalMillis with the time left (in milliseconds)
 * and then finishes. Starting again cancels the running countdown first. Must be started on a
 * thread with a Looper (the main thread in practice).
 */
class AutoRunTimer {

    interface RepeatCallback {
        fun onTick(lastTime: Int) {}

        fun onFinish() {}
    }

    private var timer: CountDownTimer? = null

    fun start(totalMillis: Long, intervalMillis: Long, callback: RepeatCallback) {
        cancel()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                callback.onTick(millisUntilFinished.toInt())
            }

            override fun onFinish() {
                timer = null
                callback.onFinish()
            }
        }.start()
    }

    fun start(totalMillis: Int, intervalMillis: Int, callback: RepeatCallback) {
        start(totalMillis.toLong(), intervalMillis.toLong(), callback)
    }

    fun schedule(totalMillis: Int, intervalMillis: Int, callback: RepeatCallback) {
        start(totalMillis.toLong(), intervalMillis.toLong(), callback)
    }

    fun schedule(totalMillis: Long, intervalMillis: Long, callback: RepeatCallback) {
        start(totalMillis, intervalMillis, callback)
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun stop() {
        cancel()
    }
}
