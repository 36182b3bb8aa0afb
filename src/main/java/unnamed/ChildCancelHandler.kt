/*
 * When invoked, cancels the child with the cause it derives from this node's job, ignoring the
 * given cause.
 */
package unnamed

import kotlin.jvm.JvmField

class ChildCancelHandler(
    @JvmField val child: CancellableContinuation<*>
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        child.parentCancelled(child.getContinuationCancellationCause(job))
    }
}
