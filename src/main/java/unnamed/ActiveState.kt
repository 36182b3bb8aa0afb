/*
 * Stateless singleton Cancellable2 whose toString reports Active for logs and debugging.
 */
package unnamed

internal object ActiveState : Cancellable2 {
    override fun toString(): String = "Active"
}
