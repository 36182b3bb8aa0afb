/*
 * Abstract job-bound handle that always reports active, has no node list, and hands itself to
 * job.F0 on dispose.
 */
package unnamed

abstract class ChildHandle2 : ad(), fj, ActiveHandle {

    override val nodeList: pg0?
        get() = null

    override fun dispose() {
        job.F0(this)
    }

    override fun isActive(): Boolean = true

    /**
     * Must be assigned before dispose or toString runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: q30

    override fun toString() = "${eg.a(this)}@${eg.b(this)}[job@${eg.b(job)}]"
}
