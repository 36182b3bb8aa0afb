@file:JvmName("q01")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * parent is optional; a null parent is passed straight to p01.
 */
fun a(parent: j30? = null): uc = p01(parent)

// Runs block in a new o01 scope, returning directly when it completes without suspending
suspend fun <R> c(block: suspend we.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { completion ->
        val coroutine = o01(completion.context, completion)
        z41.c(coroutine, coroutine, block)
    }
