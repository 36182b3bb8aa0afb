/*
 * Implements a one-shot atomic decision. The first value stored through tryDecide wins, and every
 * later apply returns that same value. apply computes a proposal only while undecided, races it in
 * with compare-and-set, then passes the winning decision to onDecided.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.jvm.Volatile

abstract class Consensus<T : Any> : Transform() {
    // Starts out undecided
    @Volatile
    private var _consensus: Any? = DecisionSentinel.noDecision

    abstract fun onDecided(affected: T?, failure: Any?)
    abstract fun computeDecision(affected: T?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun apply(affected: Any?): Any? {
        // Compute decision if not decided yet
        var decision = _consensus
        // Several threads may each compute a proposal here. Only one CAS succeeds, so
        // computeDecision can run more than once, but the losers adopt the winner's value.
        if (decision === DecisionSentinel.noDecision) {
            val proposal = computeDecision(affected as T?)
            decision = tryDecide(proposal)
        }
        onDecided(affected as T?, decision)
        return decision
    }

    fun tryDecide(decision: Any?): Any?  {
        // Try to CAS decision into `_consensus`
        var current = _consensus
        if (current === DecisionSentinel.noDecision) {
            if (consensusUpdater.compareAndSet(this, DecisionSentinel.noDecision, decision)) {
                return decision
            }
            // The CAS failed because another thread decided first, so the field is reread to
            // return its value.
            current = _consensus
        }
        return current
    }

    companion object {
        /**
         * The updater names the field _consensus by string, so renaming that field makes
         * newUpdater fail at runtime.
         */
        @JvmField
        val consensusUpdater: AtomicReferenceFieldUpdater<Consensus<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }
}
