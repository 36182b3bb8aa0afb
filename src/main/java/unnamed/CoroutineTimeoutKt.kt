/*
 * Two extension functions register a block on a ScopeLauncher; onDelay passes d(timeout) into
 * onTimeout.
 */
package unnamed

import kotlinx.coroutines.d
import kotlinx.coroutines.selects.OnTimeout

public fun <R> ScopeLauncher<R>.onTimeout(timeMillis: Long, block: suspend () -> R) {
    launch(OnTimeout(timeMillis).b(), block)
}

public fun <R> ScopeLauncher<R>.onDelay(timeout: Long, block: suspend () -> R) {
    onTimeout(d(timeout), block)
}
