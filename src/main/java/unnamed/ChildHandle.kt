/*
 * A JobNode tying childJob to job: cancel handling attaches job as childJob's parent, and
 * cancelInternal forwards to job.childCancelled.
 */
package unnamed

import kotlin.jvm.JvmField

class ChildHandle(
    @JvmField val childJob: ParentAttachableJob
) : JobNode(), InternalJob {
    override val parent: Job get() = job
    override fun handleCancel(cause: Throwable) = childJob.attachParentJob(job)
    override fun cancelInternal(cause: Throwable): Boolean = job.childCancelled(cause)
}
