/*
 * Object of thin wrappers over kotlinx.coroutines builders that take the scope as an ordinary
 * parameter instead of a receiver. The library builders are imported under aliases so they do not
 * clash with these member names. Defaults match the library's: EmptyCoroutineContext and
 * CoroutineStart.DEFAULT.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as scopeAsync
import kotlinx.coroutines.launch as scopeLaunch
import kotlinx.coroutines.runBlocking as blockingRun
import kotlinx.coroutines.withContext

/**
 * Coroutine builders
 */
@Suppress("MemberVisibilityCanBePrivate")
object CoroutineLauncher {
    /**
     * Delegates to scope.async; with the default start the block is scheduled at once, and a
     * failure is rethrown to whoever awaits the Deferred.
     */
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = scope.scopeAsync(context, start, block)

    /**
     * Delegates to scope.launch; the returned Job lets the caller cancel or join the block.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.scopeLaunch(context, start, block)

    /**
     * Launches on [dispatcher] with the default start.
     */
    fun launchDefault(
        scope: CoroutineScope,
        dispatcher: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.scopeLaunch(dispatcher, CoroutineStart.DEFAULT, block)

    /**
     * Blocks the calling thread until block completes; the annotation declares
     * InterruptedException for Java callers, which is thrown if the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun <T> runBlocking(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T = blockingRun(context, block)

    /**
     * Suspends the caller while block runs with context merged into the current one, then returns
     * the block's result directly.
     */
    suspend fun <T> withContextResult(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T = withContext(context, block)
}
