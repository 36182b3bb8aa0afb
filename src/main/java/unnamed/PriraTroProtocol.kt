package unnamed

/**
 * The virtual-control overlay's service: shows or hides its controls on the game's request.
 */
interface PriraTroProtocol {
    fun showOrHideControlUI(param: String?)
}
