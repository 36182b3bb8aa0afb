/*
 * Adapts a lambda into a ChildHandle2 that receives the cancel cause.
 */
package unnamed

class InvokeOnCancel(val handler: (Throwable?) -> Unit) : ChildHandle2() {
    override fun handleCancel(cause: Throwable?) {
        handler(cause)
    }
}
