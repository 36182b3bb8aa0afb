/*
 * Holds a named marker value and a cast to lock-free list nodes.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal val conditionFalse: Any = BracketedSymbol("CONDITION_FALSE")

@PublishedApi
internal fun Any.toLockFreeNode(): LockFreeLinkedListNode = (this as? or0)?.a ?: (this as LockFreeLinkedListNode)
