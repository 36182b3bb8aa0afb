/*
 * On every invocation, disposes the held handle, whatever the cause.
 */
package unnamed

class DisposeOnCancel(val handle: DisposableHandle) : CancelHandlerBase() {
    override fun invoke(cause: Throwable?) { handle.dispose() }

    override fun toString() = "DisposeOnCancel[$handle]"
}
