/*
 * Channel base whose k0 passes the exception and its context to b.a and returns true. z0 cancels
 * W0() with the cause, wrapped in a CancellationException named after this class unless it already
 * is one.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.b
import kotlinx.coroutines.channels.ReceiveChannel

open class ReceiveChannelImpl<E> protected constructor() :
    ra<E>(null, null, false, false), ReceiveChannel<E>, we {

    override fun k0(exception: Throwable): Boolean {
        b.a(context, exception)
        return true
    }

    override fun z0(cause: Throwable?) {
        with(W0()) {
            cancel(
                cause?.let { it as? CancellationException ?: CancellationFactory.create("${this@ReceiveChannelImpl.getClassSimpleName()} was cancelled", it) }
            )
        }
    }
}
