package unnamed

object ZennoRioLogger {
    fun info(message: String) {
        // The tag is set again before every log call, not once.
        Logger.setTag("CLOUD_GAME")
        Logger.info(message)
    }
    fun debug(message: String) {
        Logger.setTag("CLOUD_GAME")
        Logger.debug(message)
    }
}
