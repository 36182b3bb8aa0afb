/*
 * Wraps a cancellation callback as a JobNode that runs the handler at most once. Both invoke and
 * handleCancel go through handleCancel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

@Suppress("INTERNAL_VISIBILITY_OF_JVM_FIELD_WARNING")
internal class InvokeOnCancellationHandler(
    @JvmField val handler: Function1<Throwable?, Unit>
) : JobNode() {
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) { handleCancel(cause) }
    override fun handleCancel(cause: Throwable?) {
        // The compare-and-set moves _invoked from 0 to 1 exactly once, so repeated or concurrent
        // calls after the first skip the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnCancellationHandler> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancellationHandler::class.java, "_invoked")
    }
}
