/*
 * Runs block as a Task, then calls a() on taskContext in a finally block, so that call happens
 * even when block throws.
 */
package unnamed

class SchedulerTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.a()
        }
    }

    override fun toString(): String {
        return "Task[${getClassSimpleName(block)}@${getHexAddress(block)}, $submissionTime, $taskContext]"
    }
}
