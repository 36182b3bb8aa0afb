/*
 * Wraps a NodeList as an ActiveHandle whose isActive always reports false.
 */
package unnamed

class ListHolder(
        override val list: NodeList
) : ActiveHandle {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
