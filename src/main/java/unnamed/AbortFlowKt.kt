/*
 * Rethrows this abort exception unless its owner is the given collector, compared by identity.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

fun AbortFlowException.checkOwner(owner: ValueCollector<*>) {
    if (this.owner !== owner) throw this
}
