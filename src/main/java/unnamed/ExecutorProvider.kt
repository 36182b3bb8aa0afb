/*
 * Contract for supplying an Executor; each implementation decides how the Executor is built.
 */
package unnamed

import java.util.concurrent.Executor

/**
 * 创建执行器
 */
interface ExecutorProvider {
    fun createExecutor(): Executor
}
