/*
 * An immutable pair of an originPath and a pattern string, with data-class equality and copy.
 */
package unnamed

data class MatchRequestInfo (
    val originPath: String,
    val pattern: String,
)
