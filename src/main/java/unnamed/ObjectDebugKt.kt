/*
 * Debug helpers: class simple name, identity hash in hex, and a Continuation description that
 * falls back to class name plus hex.
 */
package unnamed

import kotlin.coroutines.Continuation

public val Any.classSimpleName: String get() = this::class.java.simpleName

public val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))

internal fun Continuation<*>.toDebugString(): String = when(this) {
    is DispatchedContinuation<*> -> toString()
    else -> runCatching { "$this@$hexAddress" }.getOrElse {"${this::class.java.name}@$hexAddress" }
}
