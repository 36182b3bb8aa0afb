/*
 * Cancels the wrapped Future, without interrupting a running task, when a cancel handler receives
 * a non-null cause.
 */
package unnamed

import java.util.concurrent.Future

internal class CancelFutureOnCancel(private val future: Future<*>) : CancelHandler() {
    override fun handle(cause: Throwable?) = invoke(cause)
    override fun invoke(cause: Throwable?) {
        if (cause != null) future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
