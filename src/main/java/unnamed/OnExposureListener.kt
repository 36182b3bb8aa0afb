package unnamed

/**
 * Told when a list item has come into view: its adapter position and the first visible position
 * at that moment.
 */
interface OnExposureListener {
    fun onItemExposed(index: Int, firstVisiblePos: Int)
}
