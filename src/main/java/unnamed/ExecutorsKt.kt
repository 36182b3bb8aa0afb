/*
 * Turns an Executor into a CoroutineDispatcher, reusing a DispatcherExecutor's own dispatcher when
 * present.
 */
package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

public fun Executor.from(): CoroutineDispatcher =
    when (this) {
        is DispatcherExecutor -> dispatcher ?: ExecutorCoroutineDispatcherImpl(this)
        else -> ExecutorCoroutineDispatcherImpl(this)
    }
