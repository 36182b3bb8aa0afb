package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

import kotlinx.coroutines.a
import kotlinx.coroutines.c

/**
 * run() is the timeout action: running it cancels this coroutine.
 */
class TimeoutCoroutine<U, T: U>(
    @JvmField
    public val timeMillis: Long,
    uCont: Continuation<U>
) : ResumableContinuation2<T>(uCont.context, uCont), Runnable {
    override fun run() {
        // Cancels this coroutine with a timeout failure built from the context's delay
        cancelCoroutine(a(timeMillis, c(context), this))
    }

    /**
     * Adds the limit to the name, e.g. "(timeMillis=500)".
     */
    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"
}
