/*
 * A coroutine dispatcher backed by a CoroutineScheduler built from the constructor's pool sizes,
 * keep-alive and name. dispatch, dispatchYield and dispatchTask all hand the block to scheduler.f,
 * and dispatchYield passes tailDispatch = true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class ThreadPoolDispatcher(
    val corePoolSize: Int,
    val maxPoolSize: Int,
    val idleWorkerKeepAliveNs: Long,
    val schedulerName: String
) : ExecutorCoroutineDispatcher() {

    /**
     * Created during construction, after the constructor properties that createScheduler reads.
     */
    var scheduler = createScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable) =
            scheduler.f(block)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
            scheduler.f(block, tailDispatch = true)

    fun createScheduler() =
            CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    fun dispatchTask(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) =
            scheduler.f(block, taskContext, tailDispatch)

}
