package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared executors: a pool for background work and the main thread.
 */
object BackgroundExecutor {

    private val threadCount = AtomicInteger()

    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { runnable ->
        Thread(runnable, "background-executor-${threadCount.incrementAndGet()}")
    })

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val mainExecutor: Executor = Executor { command -> mainHandler.post(command) }

    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /**
     * Runs the block at once when called on the main thread, otherwise posts it there.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
