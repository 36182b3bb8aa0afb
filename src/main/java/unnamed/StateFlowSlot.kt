/*
 * Holds one collector's wait state in a single atomic field: null when free, none when acquired
 * and idle, pending once a release has arrived, or a parked continuation. tryAcquire claims a free
 * slot, and acquireSuspend parks until releaseNext either marks the slot pending or resumes the
 * parked continuation. tryRelease consumes a pending mark, and takeWaiters frees the slot. Every
 * transition between none, pending and a continuation is a compare-and-set, so a release and a
 * suspension can race without losing the wake-up.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlowImpl

internal class StateFlowSlot : FlowSuspender<StateFlowImpl<*>>() {
    /**
     * Must stay volatile, because AtomicReferenceFieldUpdater rejects non-volatile fields.
     */
    @Volatile
    private var _state: Any? = null // null | idle | pending | suspended continuation

    override fun tryAcquire(flow: StateFlowImpl<*>): Boolean {
        if (stateUpdater.get(this) != null) {
            return false
        }
        stateUpdater.set(this, StateSentinels.none)
        return true
    }

    // Suspends until the slot is marked pending; resumes at once if it already is.
    suspend fun acquireSuspend() {
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = ca<Unit>(uCont.intercepted(), 1)
            cont.C()
            // The continuation is stored only over none. If the swap fails, the state is pending
            // (or otherwise not none), so the caller resumes at once.
            if (!stateUpdater.compareAndSet(this, StateSentinels.none, cont)) {
                cont.resume(Unit)
            }
            cont.x()
        }
    }

    override fun takeWaiters(flow: StateFlowImpl<*>): Array<Continuation<Unit>> {
        stateUpdater.set(this, null)
        return NoContinuations.EMPTY
    }

    /**
     * Retries when a compare-and-set loses a race. Free or already pending leaves things as they
     * are; none becomes pending; a parked continuation is reset to none and resumed.
     */
    fun releaseNext() {
        while (true) {
            val state = stateUpdater.get(this) ?: return
            when {
                state === StateSentinels.pending -> return
                state === StateSentinels.none -> {
                    if (stateUpdater.compareAndSet(this, state, StateSentinels.pending)) return
                }
                else -> {
                    if (stateUpdater.compareAndSet(this, state, StateSentinels.none)) {
                        @Suppress("UNCHECKED_CAST")
                        val cont = (state as ca<Unit>)
                        cont.resume(Unit)
                        return
                    }
                }
            }
        }
    }

    fun tryRelease(): Boolean {
        // The !! throws if the slot is free, so only a holder may call this. The state becomes
        // none in every case, and the result is true only if a pending mark was consumed.
        val state = stateUpdater.getAndSet(this, StateSentinels.none)!!
        return when {
            state === StateSentinels.pending -> true
            else -> false
        }
    }

    companion object {
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot::class.java,
            Any::class.java,
            "_state"
        )
    }
}
