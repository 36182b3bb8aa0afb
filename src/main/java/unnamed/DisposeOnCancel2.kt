/*
 * Disposes the wrapped handle whenever invoked, whatever the cause, even null.
 */
package unnamed

class DisposeOnCancel2(private val handle: DisposableHandle) : ChildHandleNode2() {
    override fun invoke(cause: Throwable?) { handle.dispose() }
}
