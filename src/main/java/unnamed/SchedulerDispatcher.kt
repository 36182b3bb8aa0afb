/*
 * Sends every coroutine block to TaskScheduler.instance.dispatchTask with the shared task context,
 * passing true only from dispatchYield. limitedParallelism validates the count and returns this
 * same dispatcher when the count is at least maxParallelism.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 将所有任务交给共享的任务调度器执行
 */
object SchedulerDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        TaskScheduler.instance.dispatchTask(block, SchedulerConstants.taskContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        TaskScheduler.instance.dispatchTask(block, SchedulerConstants.taskContext, true)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()

        return if (parallelism >= SchedulerConstants.maxParallelism) {
            this
        } else {
            super.limitedParallelism(parallelism)
        }
    }
}
