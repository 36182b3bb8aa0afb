/*
 * Holds three values. The first is a name read from the stdlib-internal BaseContinuationImpl,
 * reachable only through the file-level suppression. The second is this object's own class name,
 * and the third is a stack frame captured from CallerLocator when the object is initialised.
 * recoverStackTrace returns its argument unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object CoroutineStackTraceNames {
    // Falls back to the fixed name if the class name can't be read
    @JvmField
    val baseContinuationName: String = try {
        BaseContinuationImpl::class.java.canonicalName
    } catch (e: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    @JvmField
    val recoveryClassName: String = try {
        // Reads this object's own name; the fallback string is used only if that read throws.
        CoroutineStackTraceNames::class.java.canonicalName
    } catch (e: Throwable) {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }

    @JvmField
    val probeFrame: StackTraceElement = CallerLocator().getCallerTrace()
}

internal fun <E : Throwable> recoverStackTrace(exception: E): E = exception
