/*
 * An abstract lock-free list node that is also a nullable-Throwable callback; subclasses implement
 * handle.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class CancelHandler : LockFreeLinkedListNode(), (Throwable?) -> Unit {
    abstract fun handle(cause: Throwable?)
}
