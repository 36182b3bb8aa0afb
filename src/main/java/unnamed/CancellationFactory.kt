/*
 * Builds a CancellationException that carries the given message and records the given cause, which
 * may be null, as its cause.
 */
@file:JvmName("CancellationFactory")

package unnamed

import java.util.concurrent.CancellationException

public fun createCancellation(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).apply { initCause(cause) }
