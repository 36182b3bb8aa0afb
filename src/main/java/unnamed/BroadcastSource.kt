/*
 * A SendChannel that also hands out ReceiveChannel subscriptions through openSubscription. It is
 * deprecated at warning level in favour of SharedFlow.
 */
package unnamed

import kotlin.DeprecationLevel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

@Deprecated(
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.WARNING
)
public interface BroadcastSource<E> : SendChannel<E> {
    public fun openSubscription(): ReceiveChannel<E>
}
