/*
 * Wraps a given coroutine context as a CoroutineScope, exposing it unchanged and showing it in
 * toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

public class ContextScope(context: CoroutineContext) : CoroutineScope {

    override val coroutineContext: CoroutineContext = context

    public override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
