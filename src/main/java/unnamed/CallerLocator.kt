/*
 * Captures the current call stack in a new Exception and asks StackTraceUtils to pick a caller
 * element from it, keyed by the simple name of a foreground or background task marker class.
 */
package unnamed

class CallerLocator {
    fun getForegroundCallerTrace(): StackTraceElement {
        return StackTraceUtils.getCallerElement(
            Exception(),
            ForegroundTaskMarker::class.java.simpleName
        )
    }

    fun getBackgroundCallerTrace(): StackTraceElement {
        return StackTraceUtils.getCallerElement(
            Exception(),
            BackgroundTaskMarker::class.java.simpleName
        )
    }
}
