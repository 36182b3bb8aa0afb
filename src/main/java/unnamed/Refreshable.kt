/*
 * Declares a single callback, onRefresh, that takes no arguments and returns nothing.
 */
package unnamed

interface Refreshable {
    fun onRefresh()
}
