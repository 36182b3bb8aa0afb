package unnamed

/**
 * Gets first look at the game's info messages (code and text); true consumes one before the
 * game listener sees it.
 */
interface CustomMessageService {
    fun handleMessage(code: Int, msg: String?): Boolean
}
