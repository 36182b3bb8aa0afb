/*
 * Keeps nodes in an array-backed binary min-heap, where each node records its owning heap and its
 * current array index. insert and removeAt place or detach nodes and restore order with siftUp or
 * siftDown. Every swap rewrites both stored indices, which lets remove find a node directly. The
 * size lives in a volatile field updated atomically. remove, poll and peek lock on the heap, but
 * insert and removeAt do not lock themselves.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary min-heap whose nodes keep track of the heap they belong to and of their own index.
 */
internal open class IndexedHeap<T>() where T : IndexedSlot, T: Comparable<in T> {

    @PublishedApi @JvmField internal var elements: Array<T?>? = null

    companion object{
        /**
         * Reads and writes _size through a field updater, with the field name taken from the
         * property itself.
         */
        val sizeUpdater =  AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, IndexedHeap<*>::_size.name)
    }

    @Volatile private var _size: Int = 0

    val size: Int
        get() = sizeUpdater.get(this)

    fun setSize(value: Int) {
        sizeUpdater.set(this, value)
    }

    val isEmpty: Boolean
        get() = size == 0

    @PublishedApi
    internal inline fun peekRaw(): T? = elements?.get(0)

    @PublishedApi
    internal fun insert(node: T) {
        // The node is linked to this heap before being placed, so remove later sees a non-null
        // slot.
        node.setSlot(this)
        val a = ensureCapacity()
        val index = size
        setSize(index + 1)
        a[index] = node
        node.setIndex(index)
        siftUp(index)
    }

    /**
     * Starts with 4 slots and doubles when full; for example, inserting a fifth node copies 4
     * slots into 8.
     */
    fun ensureCapacity() : Array<T?>{
        val a = elements
        if (a == null) {
            val newArray = arrayOfNulls<IndexedSlot>(4) as Array<T?>
            elements = newArray
            return newArray
        }else if(size >= a.size) {
            val newArr =  a.copyOf(size * 2)
            elements = newArr
            return  newArr
        }
        return a
    }

    @PublishedApi
    internal fun removeAt(index: Int): T {
        // The last node moves into the freed slot and then sifts whichever way restores order.
        // Example: with size 5, removeAt(1) drops size to 4 and swaps slots 1 and 4. The moved
        // node then sifts up if it is smaller than its parent at 0, and down otherwise. The
        // removed node, now at slot 4, is detached and nulled out.
        val a = elements!!
        setSize( size - 1)
        
        if (index < size) {
            swap(index, size)
            val i = (index - 1) / 2
            if (index > 0 && a[index]!! < a[i]!!) {
                swap(index, i)
                siftUp(i)
            } else {
                siftDown(index)
            }
        }
        
        val result = a[size]!!
        result.apply {
            setSlot(null)
            setIndex(-1)
        }

        a[size] = null
        return result
    }

    fun remove(node: T): Boolean = synchronized(this) {
        // A node with a null slot belongs to no heap, so removal is refused; otherwise its stored
        // index avoids a search.
        if(node.getSlot() == null) return false
        removeAt(node.getIndex())
        return true
    }

    fun poll(): T? = synchronized(this) {
        if(size > 0) removeAt(0) else null
    }

    fun peek(): T? = synchronized(this) { peekRaw() }


    fun siftUp(index: Int) {
        var currentIndex  = index
        while (currentIndex > 0){
            val a = elements!!
            val i = (currentIndex - 1) / 2
            if(a[i]!! > a[currentIndex]!!){
                swap(currentIndex, i)
                currentIndex = i
            }else{
                return
            }
        }
    }

    fun siftDown(index: Int) {
        var currentIndex = index
        val sizeI = size
        while (true) {
            // maxIndex starts at the left child and ends at the smaller child; the loop stops when
            // there is no child below sizeI or the node is no greater than that child.
            var maxIndex = currentIndex * 2 + 1
            if (maxIndex >= sizeI) return
            var maxNode = elements!![maxIndex]
            val leftId = maxIndex + 1
            if (leftId < size && elements!![leftId]!! < maxNode!!) {
                maxIndex = leftId
            }
            if (elements!![currentIndex]!! <= elements!![maxIndex]!!) return
            swap(currentIndex, maxIndex)
            currentIndex = maxIndex
        }
    }

    /**
     * Both indices are updated after the exchange, so every node's stored index matches its array
     * position.
     */
    fun swap(i: Int, j: Int) {
        val a = elements!!
        val temp = a[i]
        a[i] = a[j]
        a[j] = temp
        a[i]!!.setIndex(i)
        a[j]!!.setIndex(j)
    }

}
