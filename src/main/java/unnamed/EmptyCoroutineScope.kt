/*
 * Scope provider singleton backed by EmptyCoroutineContext, so it carries no Job and no
 * dispatcher.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyCoroutineScope : CoroutineScopeProvider {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
