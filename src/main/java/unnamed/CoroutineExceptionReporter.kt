/*
 * Delivers an uncaught coroutine exception to each handler from ExceptionReporter.handlers(), in
 * order. A handler that throws ExceptionSuccessfullyProcessed ends delivery at once. If no handler
 * does, the exception gets the coroutine context attached as a suppressed diagnostic and is
 * reported as uncaught.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

object CoroutineExceptionReporter {
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        for (handler: CoroutineExceptionHandler in ExceptionReporter.handlers()) {
            try {
                handler.handleException(context, exception)
            } catch (e: ExceptionSuccessfullyProcessed) {
                return
            } catch (t: Throwable) {
                // A handler that fails does not stop the loop. Its throwable is passed with the
                // original exception to reportUncaught, and the remaining handlers still run.
                ExceptionReporter.reportUncaught(kotlinx.coroutines.b.b(exception, t))
            }
        }
        // A failure while attaching the diagnostic is ignored so that the final report still
        // happens.
        try {
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (t: Throwable) {
        }
        ExceptionReporter.reportUncaught(exception)
    }
}
