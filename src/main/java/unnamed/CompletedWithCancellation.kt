package unnamed

import kotlin.jvm.JvmField

/**
 * Holds a block's result together with a listener that receives the cancellation cause.
 */
data class CompletedWithCancellation(
    @JvmField val result: Any?, // A result of the block
    @JvmField val onCancellation: (cause: Throwable) -> Unit // A listener
)
