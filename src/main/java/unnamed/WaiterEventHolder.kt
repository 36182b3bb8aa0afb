/*
 * Wraps one waiter listener; toString shows it as WaiterEB(waiter).
 */
package unnamed

import kotlin.jvm.JvmField

internal class WaiterEventHolder(@JvmField val waiter: SlotCleanupListener) {
    override fun toString(): String = "WaiterEB($waiter)"
}
