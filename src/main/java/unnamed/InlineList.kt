/*
 * Value class that keeps zero, one or many elements in one holder field and creates a list only
 * when a second element arrives.
 */
package unnamed

@JvmInline
value class InlineList<E>(private val holder: Any? = null) {

    // holder 为 null、单个元素或 ArrayList
    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: E): InlineList<E> = when (holder) {
        null -> InlineList(element)
        is ArrayList<*> -> {
            (holder as ArrayList<E>).add(element)
            InlineList(holder)
        }
        else -> {
            // Example: empty plus a holds a, plus b builds [a, b], and plus c appends to that same
            // list and wraps it again.
            val list = ArrayList<E>(4)
            list.add(holder as E)
            list.add(element)
            InlineList(list)
        }
    }
}
