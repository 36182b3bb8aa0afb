/*
 * Callback that reports an index together with a new first visible position.
 */
package unnamed

interface VisiblePositionListener{
    fun onFirstVisiblePosChanged(index:Int,firstVisiblePos:Int)
}
