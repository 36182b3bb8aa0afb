/*
 * Extends f with a method that formats a Long timeout as a String.
 */
package unnamed

import kotlinx.coroutines.f

interface TimeoutFormatter : f {
    fun formatTimeout(timeout: Long): String
}
