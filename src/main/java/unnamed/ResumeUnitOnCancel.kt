/*
 * Handle that resumes its stored continuation with Unit when invoked with any cause, including
 * null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeUnitOnCancel(private val continuation: Continuation<Unit>) : ChildHandle2() {

    override fun invoke(cause: Throwable?) = handleCancel(cause)
    /**
     * The cause is ignored, so the waiting coroutine continues normally instead of failing.
     */
    override fun handleCancel(cause: Throwable?) = continuation.resume(Unit)
}
