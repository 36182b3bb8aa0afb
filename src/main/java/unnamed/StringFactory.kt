/*
 * Single-method factory returning a String on each create call; implementers decide freshness.
 */
package unnamed

interface StringFactory {
    fun create(): String
}
