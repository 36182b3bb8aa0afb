/*
 * A job attached to a parent that is always child-cancellable and reports scoped cancellation when
 * an ancestor does.
 */
package unnamed

@PublishedApi
internal open class ChildJob(parent: Job) : BaseJob(true), CoroutineJob {
    init { attachParent(parent) }
    override val isScopedCancellation: Boolean get() = cancelsParent
    override val isChildCancellable: Boolean get() = true
    /**
     * Declared after the init block, so attachParent has already run when this is computed. It is
     * computed once, walking ChildHandle parents until one is scoped (true), or the chain ends or
     * a handle has no job (false).
     */
    private val cancelsParent: Boolean = computeCancelsParent()
    private fun computeCancelsParent(): Boolean {
    var parentHandle: ChildHandle? = getParentHandle() as? ChildHandle
        while (parentHandle != null) {
            val parentJob = parentHandle.job ?: return false
            if (parentJob.isScopedCancellation) return true
            parentHandle = parentJob.getParentHandle() as? ChildHandle
        }
        return false
    }
}
