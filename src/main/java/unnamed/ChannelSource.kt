/*
 * Interface joining CoroutineScopeProvider and g, with an accessor that returns a g of the same
 * element type.
 */
package unnamed

import kotlinx.coroutines.channels.g

interface ChannelSource<E> : CoroutineScopeProvider, g<E> {
    fun getReceiveChannel(): g<E>
}
