/*
 * Bridges a (result, exception) completion callback to a suspended coroutine. Once cont is set,
 * apply resumes it with the value or with the exception. A CompletionException is unwrapped to its
 * cause when it has one.
 */
package unnamed

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationResumer<T> : BiFunction<T?, Throwable?, Unit> {

    @Volatile
    @JvmField
    var cont: Continuation<T>? = null

    fun resume(result: T?, exception: Throwable?) {
        // With no continuation set yet, the call is dropped.
        val cont = cont ?: return

        if (exception == null) {
            @Suppress("UNCHECKED_CAST")
            cont.resume(result as T)
        } else {
            val ex = if (exception is CompletionException) {
                exception.cause ?: exception
            } else {
                exception
            }

            cont.resumeWithException(ex)
        }
    }

    override fun apply(result: T?, exception: Throwable?) {
        resume(result, exception)
    }

}
