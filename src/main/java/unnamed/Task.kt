/*
 * Base for Runnable work that carries a submission time and a TaskContext; the no-argument
 * constructor uses 0 and TaskContexts.defaultContext.
 */
package unnamed

import kotlin.jvm.JvmField

abstract class Task(@JvmField var submissionTime: Long, @JvmField var taskContext: TaskContext) :
    Runnable {

    constructor() : this(0L, TaskContexts.defaultContext)
}
