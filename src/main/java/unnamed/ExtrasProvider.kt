/*
 * Functional interface yielding an optional map of named extra values.
 */
package unnamed

fun interface ExtrasProvider {
    fun getExtras(): Map<String, Any?>?
}
