package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart

/**
 * Coroutine builders
 */
@Suppress("MemberVisibilityCanBePrivate")
object CoroutineLauncher {
    /**
     * These wrappers forward to the builders with the same defaults: an empty context and DEFAULT
     * start.
     */
    fun <T> async(
        scope: CoroutineScopeProvider,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScopeProvider.() -> T
    ): DeferredJob<T> = CoroutineBuilders.async(scope, context, start, block)

    fun launch(
        scope: CoroutineScopeProvider,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScopeProvider.() -> Unit
    ): CoroutineJob = CoroutineBuilders.launch(scope, context, start, block)

    /**
     * Blocks the calling thread until block completes, and throws InterruptedException if the
     * thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun <T> runBlocking(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScopeProvider.() -> T
    ): T = BlockingCoroutineBuilders.runBlocking(context, block)

    /**
     * Suspends the caller, runs block under the given context, and returns its result.
     */
    suspend fun <T> withContextResult(
        context: CoroutineContext,
        block: suspend CoroutineScopeProvider.() -> T
    ): T = CoroutineBuilders.withContext(context, block)
}
