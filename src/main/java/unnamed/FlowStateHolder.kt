/*
 * Exposes two static count accessors on a holder; each one throws NullPointerException whenever it
 * is called.
 */
package unnamed

import kotlinx.coroutines.flow.b

class FlowStateHolder : b {
    companion object {
        @JvmStatic
        fun getReplayCount(holder: FlowStateHolder): Long {
            throw NullPointerException()
        }

        @JvmStatic
        fun getBufferedCount(holder: FlowStateHolder): Long {
            throw NullPointerException()
        }
    }
}
