/*
 * Interrupts the thread that created it if the given Job starts cancelling while that thread runs
 * blocking work. The required order is: create it on that thread, call register, run the work,
 * then call disposeHandle on the same thread. The three methods coordinate through one atomic
 * state. From INITIAL, cancellation moves it through INTERRUPTING to INTERRUPTED, or disposeHandle
 * moves it to COMPLETED, and after that cancellation no longer interrupts.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class InterruptibleJobHandle(
    private val job: Job
) : (Throwable?) -> Unit {
    private val thread = Thread.currentThread()
    private var handle: DisposableHandle? = null

    @Volatile
    private var _state: Int = STATE_INITIAL

    fun register() {
        // invokeImmediately runs invoke right here if the job is already cancelling, so the state
        // may be past INITIAL when the loop starts.
        handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = this)
        while (true) {
            val state = _state
            when (state) {
                STATE_INITIAL -> if (STATE_UPDATER.compareAndSet(this, state, STATE_INITIAL)) return
                STATE_INTERRUPTING, STATE_INTERRUPTED -> return
                else -> illegalState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = _state
            when (state) {
                STATE_INITIAL -> if (STATE_UPDATER.compareAndSet(this, state, STATE_INTERRUPTING)) break
                STATE_COMPLETED, STATE_INTERRUPTING, STATE_INTERRUPTED -> return
                else -> illegalState(state)
            }
        }
        // INTERRUPTING covers the gap between claiming the state and interrupting, and
        // disposeHandle spins through that gap.
        thread.interrupt()
        STATE_UPDATER.set(this, STATE_INTERRUPTED)
    }

    fun disposeHandle() {
        while (true) {
            val state = _state
            when (state) {
                STATE_INITIAL -> {
                    if (STATE_UPDATER.compareAndSet(this, state, STATE_COMPLETED)) {
                        handle?.dispose()
                        return
                    }
                }
                STATE_INTERRUPTING -> {
                    // Spin until invoke() has finished interrupting the thread
                }
                STATE_INTERRUPTED -> {
                    // Clear the interrupt flag set by invoke()
                    Thread.interrupted()
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    fun illegalState(state: Int): Nothing = error("Illegal state $state")

    companion object {
        private const val STATE_INITIAL = 0
        private const val STATE_COMPLETED = 1
        private const val STATE_INTERRUPTING = 2
        private const val STATE_INTERRUPTED = 3

        @JvmStatic
        private val STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            InterruptibleJobHandle::class.java, "_state"
        )
    }

}
