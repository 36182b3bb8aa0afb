package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(parentContext: CoroutineContext, val blockedThread: Thread, eventLoop: EventLoop?) :
    CoroutineBase<T>(parentContext, true, true) {
    val eventLoop: EventLoop?

    /**
     * Unparks the thread that was blocked by this coroutine's [joinBlocking] call
     * if completion happens on a different thread.
     */
    override fun onCompletion(state: Any?) {
        if (Thread.currentThread() !== blockedThread) {
            TimeSourceHolder.getTimeSource()
            LockSupport.unpark(blockedThread)
        }
    }

    /**
     * Blocks the calling thread until this coroutine completes, processing events of [eventLoop]
     * meanwhile, and returns its result or throws its failure.
     *
     * If the thread has been interrupted, the coroutine is cancelled and an [InterruptedException] is thrown.
     */
    fun joinBlocking(): T {
        TimeSourceHolder.getTimeSource()
        try {
            if (eventLoop != null) eventLoop.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    val parkNanos = if (eventLoop != null) eventLoop.processNextEvent() else Long.MAX_VALUE
                    if (isCompleted) break
                    TimeSourceHolder.getTimeSource()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                if (eventLoop != null) eventLoop.decrementUseCount()
            }
        } finally {
            TimeSourceHolder.getTimeSource()
        }
        // now return result
        val state = this.state.unboxState()
        val cause = (state as? CompletedExceptionally)?.cause
        if (cause != null) throw cause
        return state as T
    }

    override val isBlockingAllowed: Boolean
        get() = true

    init {
        this.eventLoop = eventLoop
    }
}
