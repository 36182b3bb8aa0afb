/*
 * Holds one key and value pair, both kept as strings.
 */
package unnamed

data class HttpParams (
    val key: String,
    val value: String
)
