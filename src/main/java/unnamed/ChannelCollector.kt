/*
 * Collects a flow by passing each emitted value to E on the wrapped channel.
 */
package unnamed

import kotlinx.coroutines.channels.g

class ChannelCollector<T>(val channel: g<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.E(value)
    }
}
