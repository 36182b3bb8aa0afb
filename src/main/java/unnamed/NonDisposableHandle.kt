package unnamed

/**
 * Handle whose [dispose] does nothing and which has no parent.
 */
object NonDisposableHandle : DisposableHandle, InternalJob {
    override fun dispose() {
        /* nothing */
    }

    /**
     * Always false, and the cause is ignored.
     */
    override fun cancelInternal(cause: Throwable): Boolean {
        return false
    }

    override fun toString(): String = "NonDisposableHandle"

    override val parent: Job?
        get() = null
}
