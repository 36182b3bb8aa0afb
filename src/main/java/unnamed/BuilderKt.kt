package unnamed

import kotlin.BuilderInference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.experimental.ExperimentalTypeInference

// Runs the block in a new scope that shares the caller's context, without redispatching
@OptIn(ExperimentalTypeInference::class)
suspend fun <R> build(@BuilderInference block: suspend ScopeOwner.() -> R): R {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopedCoroutine(uCont.context, uCont)
        // The block starts at once in the caller's thread; its result or the suspend marker is
        // returned directly.
        coroutine.startUndispatched(coroutine, block)
    }
}
