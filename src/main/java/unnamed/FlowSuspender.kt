/*
 * Abstract per-flow readiness check plus extraction of waiting Unit continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class FlowSuspender<F> {

    abstract fun isReady(flow: F): Boolean

    abstract fun takeContinuations(flow: F): Array<Continuation<Unit>>

}
